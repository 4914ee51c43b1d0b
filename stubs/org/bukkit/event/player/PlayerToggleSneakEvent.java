// Stand-in for the Bukkit API's org.bukkit.event.player.PlayerToggleSneakEvent: a player starts or stops
// sneaking, fired before the state changes.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent extends PlayerEvent {

    public PlayerToggleSneakEvent(Player player) {
        super(player);
    }
}
