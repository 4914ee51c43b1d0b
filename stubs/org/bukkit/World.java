// Stand-in for the Bukkit API's org.bukkit.World: particles, effects and spawned entities are printed on the
// console instead of being sent to the clients.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;

public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** World.spawnParticle exists from 1.9 on. */
    public void spawnParticle(Particle particle, Location location, int count) {
        Bukkit.getServer().print("particle " + particle + " x" + count + " at " + location);
    }

    public void playEffect(Location location, Effect effect, int data) {
        Bukkit.getServer().print("effect " + effect + " (" + data + ") at " + location);
    }

    /** Only the entity types that the plug-in spawns are known here. */
    public Entity spawnEntity(Location location, EntityType type) {
        if (type != EntityType.VILLAGER) {
            throw new IllegalArgumentException("Cannot spawn " + type);
        }
        Entity entity = new Villager(location.clone());
        Bukkit.getServer().print("spawned " + type + " at " + location);
        return entity;
    }
}
