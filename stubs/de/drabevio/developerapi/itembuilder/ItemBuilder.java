// Stand-in for the maker's library (de.drabevio.developerapi), written from the plug-in's calls: builds an item
// stack and its meta step by step.
package de.drabevio.developerapi.itembuilder;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    private final ItemStack item;
    protected final ItemMeta meta;

    public ItemBuilder(Material material) {
        this(material, 1);
    }

    public ItemBuilder(Material material, int amount) {
        this(material, amount, 0);
    }

    /** data is the item's data value, such as a pane's colour. */
    public ItemBuilder(Material material, int amount, int data) {
        this.item = new ItemStack(material, amount, (short) data);
        this.meta = item.getItemMeta();
    }

    /** id is the numeric item id, such as 35 for wool. */
    @SuppressWarnings("deprecation")
    public ItemBuilder(int id, int amount, int data) {
        this(Material.getMaterial(id), amount, data);
    }

    public ItemBuilder setDisplayName(String name) {
        meta.setDisplayName(name);
        return this;
    }

    public ItemBuilder setLore(List<String> lore) {
        meta.setLore(lore);
        return this;
    }

    public ItemStack build() {
        item.setItemMeta(meta);
        return item;
    }
}
