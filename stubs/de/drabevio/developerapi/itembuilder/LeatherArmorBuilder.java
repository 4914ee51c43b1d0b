// Stand-in for the maker's library (de.drabevio.developerapi), written from the plug-in's calls: builds a dyed
// piece of leather armour.
package de.drabevio.developerapi.itembuilder;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class LeatherArmorBuilder extends ItemBuilder {

    public LeatherArmorBuilder(Material material, int amount) {
        super(material, amount);
    }

    /** Red, green and blue, each from 0 to 255. */
    public LeatherArmorBuilder setColor(int red, int green, int blue) {
        return setColor(Color.fromRGB(red, green, blue));
    }

    public LeatherArmorBuilder setColor(Color color) {
        ((LeatherArmorMeta) meta).setColor(color);
        return this;
    }
}
