// Stand-in for the Bukkit API's org.bukkit.potion.PotionEffectType: the effects the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
    SLOW, CONFUSION, JUMP, INVISIBILITY
}
