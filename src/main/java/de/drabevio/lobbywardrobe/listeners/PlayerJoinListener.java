/*
 * Gives the lobby item to players with the get permission when they join into, or change to, a
 * world listed as enabled. The item is built from the single Config.Wardrobe Item string, and its
 * fourth field names the inventory slot it overwrites. Nothing here removes the item when a player
 * leaves an enabled world.
 */
package de.drabevio.lobbywardrobe.listeners;

import de.drabevio.developerapi.itembuilder.ItemBuilder;
import de.drabevio.lobbywardrobe.LobbyWardrobe;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerJoinListener implements Listener {

    private LobbyWardrobe pl;

    public PlayerJoinListener(LobbyWardrobe main) {
        this.pl = main;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        if (pl.getConfig().getStringList("Config.Enabled Worlds").contains(p.getWorld().getName())) {
            String[] item = pl.getConfig().getString("Config.Wardrobe Item").split(", ");
            if (p.hasPermission("LobbyWardrobe.LobbyItem.Get")) {
                // The slot is the fourth field, "4" in "5:1, 1, Wardrobe, 4", and whatever was in
                // that slot is replaced.
                p.getInventory().setItem(Integer.valueOf(item[3]), getItemFromString(pl.getConfig().getString("Config.Wardrobe Item")));
            }
        }
    }

    @EventHandler
    public void onWorldChange(PlayerChangedWorldEvent e){
        Player p = e.getPlayer();
        // getWorld already returns the world being entered, so the check is made on the
        // destination.
        if (pl.getConfig().getStringList("Config.Enabled Worlds").contains(p.getWorld().getName())) {
            String[] item = pl.getConfig().getString("Config.Wardrobe Item").split(", ");
            if (p.hasPermission("LobbyWardrobe.LobbyItem.Get")) {
                p.getInventory().setItem(Integer.valueOf(item[3]), getItemFromString(pl.getConfig().getString("Config.Wardrobe Item")));
            }
        }
    }

    /**
     * Builds the lobby item from "ID:subID, amount, name, slot". Without a colon in the first field,
     * that field is the ID and the sub-ID stays 0.
     */
    private ItemStack getItemFromString(String item) {

        int ID = 0;
        int subID = 0;
        int amount = 0;
        String name = "";

        if (item.split(", ")[0].contains(":")) {
            // This splits the whole string on the colon, so array[1] is everything after it, for
            // example "14, 1, Wardrobe, 4"; only its leading digits are taken as the sub-ID.
            String[] array = item.split(":");

            ID = Integer.valueOf(array[0]);

            String subIdText = array[1];
            // The sub-ID is read as two digits when it starts with 1 and a second digit follows, and
            // as one digit otherwise: ":14" gives 14, ":1" gives 1, ":5" gives 5.
            if (array[1].startsWith("1") && Character.isDigit(array[1].charAt(1))) {
                subIdText = subIdText.substring(0, 2);
            } else {
                subIdText = subIdText.substring(0, 1);
            }
            subID = Integer.valueOf(subIdText);
        } else {
            ID = Integer.valueOf(item.split(", ")[0]);
        }
        // Amount and name come from the comma-split fields; the slot field is ignored here and
        // read by the callers.
        String[] array = item.split(", ");

        amount = Integer.valueOf(array[1]);
        name = array[2].replace("&", "§");

        return new ItemBuilder(ID, amount, subID)
                .setDisplayName(name)
                .build();
    }
}
