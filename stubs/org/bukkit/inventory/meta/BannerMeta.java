// Stand-in for the Bukkit API's org.bukkit.inventory.meta.BannerMeta: a banner's base colour and its patterns
// in the order they are drawn.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.block.banner.Pattern;

public class BannerMeta extends ItemMeta {

    private DyeColor baseColor;
    private final List<Pattern> patterns = new ArrayList<>();

    public void setBaseColor(DyeColor color) {
        baseColor = color;
    }

    public void addPattern(Pattern pattern) {
        patterns.add(pattern);
    }

    @Override
    public String toString() {
        return super.toString() + " base " + baseColor + " patterns " + patterns;
    }
}
