/*
 * Handles the wardrobe command for players. With no arguments it opens the main wardrobe menu, and
 * with the single argument reload it re-reads the plugin config. Console senders and any other
 * argument count get nothing and no reply.
 */
package de.drabevio.lobbywardrobe.commands;

import de.drabevio.lobbywardrobe.LobbyWardrobe;
import de.drabevio.lobbywardrobe.api.LobbyWardrobeAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WardrobeCMD implements CommandExecutor{

    private LobbyWardrobe pl;

    public WardrobeCMD(LobbyWardrobe main) {
        this.pl = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdlable, String[] args) {

        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (args.length == 0) {
                if (pl.getConfig().getStringList("Config.Enabled Worlds").contains(p.getWorld().getName())) {
                    if (p.hasPermission("LobbyWardrobe.Commands.Wardrobe")) {
                        p.openInventory(LobbyWardrobeAPI.mainInventory(p));
                    }
                }
            } else if (args.length == 1) {
                if (args[0].equalsIgnoreCase("reload")) {
                    // Reload needs only its permission, not an enabled world. The listeners read
                    // getConfig on each event, so new values apply at once.
                    if (p.hasPermission("LobbyWardrobe.Commands.Reload")) {
                        pl.reloadConfig();
                    }
                }
            }
        }

        return true;
    }
}
