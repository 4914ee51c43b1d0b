// Stand-in for the Bukkit API's org.bukkit.entity.Entity: where it is and the name it shows; a new name is printed.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

    private final EntityType type;
    private Location location;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    /** A copy: changing it does not move the entity. */
    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location to) {
        location = to.clone();
    }

    public void setCustomName(String name) {
        Bukkit.getServer().print(this + " is named \"" + name + "\"");
    }

    public void setCustomNameVisible(boolean visible) {
        Bukkit.getServer().print(this + (visible ? " shows its name" : " hides its name"));
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
