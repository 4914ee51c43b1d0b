// Stand-in for the Bukkit API's org.bukkit.Particle (1.9 on): the particles the plug-in spawns.
package org.bukkit;

public enum Particle {
    HEART, WATER_SPLASH, REDSTONE, SPELL_MOB_AMBIENT, SPELL_MOB, VILLAGER_ANGRY, SPELL_INSTANT, LAVA, PORTAL,
    VILLAGER_HAPPY, FLAME, NOTE, EXPLOSION_LARGE, SNOWBALL, SLIME, ENCHANTMENT_TABLE, CRIT, CRIT_MAGIC, SPELL_WITCH,
    SPIT, TOTEM
}
