// Stand-in for the maker's library (de.drabevio.developerapi), written from the plug-in's calls: builds a banner
// from a base colour and patterns drawn in the order they are added.
package de.drabevio.developerapi.itembuilder;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.inventory.meta.BannerMeta;

public class BannerBuilder extends ItemBuilder {

    public BannerBuilder(int amount) {
        super(Material.BANNER, amount);
    }

    public BannerBuilder setBaseColor(DyeColor color) {
        ((BannerMeta) meta).setBaseColor(color);
        return this;
    }

    public BannerBuilder addPattern(DyeColor color, PatternType pattern) {
        ((BannerMeta) meta).addPattern(new Pattern(color, pattern));
        return this;
    }
}
