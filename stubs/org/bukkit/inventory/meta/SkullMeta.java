// Stand-in for the Bukkit API's org.bukkit.inventory.meta.SkullMeta: whose head a player skull shows.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

    private String owner;

    public boolean setOwner(String name) {
        owner = name;
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + " owner " + owner;
    }
}
