// Stand-in for the Bukkit API's org.bukkit.inventory.Inventory of 1.8 to 1.12: a titled row of slots.
package org.bukkit.inventory;

public class Inventory {

    private final String title;
    private final ItemStack[] slots;

    public Inventory(int size, String title) {
        this.title = title;
        this.slots = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    /** One line for each slot that holds an item. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                text.append("\n  [").append(i).append("] ").append(slots[i]);
            }
        }
        return text.toString();
    }
}
