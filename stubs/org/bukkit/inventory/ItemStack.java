// Stand-in for the Bukkit API's org.bukkit.inventory.ItemStack: material, data value, amount and the meta that
// fits the material.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    private final Material type;
    private final int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
        if (type == Material.SKULL_ITEM) {
            meta = new SkullMeta();
        } else if (type == Material.BANNER) {
            meta = new BannerMeta();
        } else if (type.name().startsWith("LEATHER_")) {
            meta = new LeatherArmorMeta();
        } else {
            meta = new ItemMeta();
        }
    }

    public Material getType() {
        return type;
    }

    /**
     * Bukkit hands out a copy that takes effect only through setItemMeta, but this stub returns
     * its stored meta, so edits apply at once.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
        return true;
    }

    @Override
    public String toString() {
        return type + ":" + durability + " x" + amount + meta;
    }
}
