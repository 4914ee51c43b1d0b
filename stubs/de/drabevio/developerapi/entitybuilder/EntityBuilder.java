// Stand-in for the maker's library (de.drabevio.developerapi), written from the plug-in's calls: spawns an entity
// through its world and names it.
package de.drabevio.developerapi.entitybuilder;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class EntityBuilder {

    private final EntityType type;
    private final Location location;
    private String customName;
    private boolean customNameVisible;

    public EntityBuilder(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityBuilder setCustomName(String name) {
        customName = name;
        return this;
    }

    public EntityBuilder setCustomNameVisible(boolean visible) {
        customNameVisible = visible;
        return this;
    }

    public Entity spawn() {
        Entity entity = location.getWorld().spawnEntity(location, type);
        if (customName != null) {
            entity.setCustomName(customName);
        }
        entity.setCustomNameVisible(customNameVisible);
        return entity;
    }
}
