// Stand-in for the Bukkit API's org.bukkit.entity.EntityType: the kinds of entity that occur here.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, VILLAGER, DROPPED_ITEM
}
