// Stand-in for the maker's library (de.drabevio.developerapi), written from the plug-in's calls: builds a player
// head showing an owner's skin.
package de.drabevio.developerapi.itembuilder;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

public class SkullBuilder extends ItemBuilder {

    /** Data value 3 makes the skull a player head. */
    public SkullBuilder(int amount) {
        super(Material.SKULL_ITEM, amount, 3);
    }

    public SkullBuilder setOwner(String owner) {
        ((SkullMeta) meta).setOwner(owner);
        return this;
    }
}
