// Stand-in for the Bukkit API's org.bukkit.inventory.meta.LeatherArmorMeta: the dye of a leather armour piece.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {

    private Color color;

    public void setColor(Color dye) {
        color = dye;
    }

    @Override
    public String toString() {
        return super.toString() + " colour " + color;
    }
}
