// Stand-in for the maker's library (de.drabevio.developerapi), written from the plug-in's calls: builds a titled
// chest menu for a player slot by slot.
package de.drabevio.developerapi.inventorybuilder;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryBuilder {

    private final Inventory inventory;

    /** The stand-in's inventories keep no holder, so the player only names who the menu is for. */
    public InventoryBuilder(Player holder, int size, String title) {
        this.inventory = new Inventory(size, title);
    }

    public InventoryBuilder setItem(int slot, ItemStack item) {
        inventory.setItem(slot, item);
        return this;
    }

    public Inventory create() {
        return inventory;
    }
}
