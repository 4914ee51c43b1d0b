/*
 * Opens the main wardrobe menu when a player in an enabled world right-clicks, in the air or on a
 * block, while holding an item whose display name matches the configured lobby item name, ignoring
 * case.
 */
package de.drabevio.lobbywardrobe.listeners;

import de.drabevio.lobbywardrobe.LobbyWardrobe;
import de.drabevio.lobbywardrobe.api.LobbyWardrobeAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ItemInteractListener implements Listener {

    private LobbyWardrobe pl;

    public ItemInteractListener(LobbyWardrobe main) {
        this.pl = main;
    }

    @EventHandler
    public void onWardrobeItemInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();

        try {
            if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
                if (pl.getConfig().getStringList("Config.Enabled Worlds").contains(p.getWorld().getName())) {
                    String[] name = pl.getConfig().getString("Config.Wardrobe Item").split(", ");
                    // getItem is null for an empty hand and throws here; the catch swallows it, so
                    // nothing happens. The event is never cancelled.
                    if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(name[2].replace("&", "§"))) {
                        p.openInventory(LobbyWardrobeAPI.mainInventory(p));
                    }
                }
            }
        } catch (NullPointerException npe) {
        }
    }
}
