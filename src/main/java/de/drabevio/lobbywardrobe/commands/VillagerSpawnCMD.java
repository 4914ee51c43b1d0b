/*
 * Spawns a villager at the player's location, named from Config.Wardrobe Villager Name with &
 * turned into §, and gives it slowness. Only a player in an enabled world with the spawn
 * permission gets a villager; everything else is ignored silently.
 */
package de.drabevio.lobbywardrobe.commands;

import de.drabevio.developerapi.entitybuilder.EntityBuilder;
import de.drabevio.lobbywardrobe.LobbyWardrobe;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class VillagerSpawnCMD implements CommandExecutor {

    private LobbyWardrobe pl;

    public VillagerSpawnCMD(LobbyWardrobe main) {
        this.pl = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdlable, String[] args) {

        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (pl.getConfig().getStringList("Config.Enabled Worlds").contains(p.getWorld().getName())) {
                if (p.hasPermission("LobbyWardrobe.Commands.SpawnWardrobe")) {
                    Villager v = (Villager) new EntityBuilder(EntityType.VILLAGER, p.getLocation())
                            .setCustomName(pl.getConfig().getString("Config.Wardrobe Villager Name").replace("&", "§"))
                            .setCustomNameVisible(true)
                            .spawn();
                    // Bukkit's PotionEffect arguments here are duration in ticks, amplifier,
                    // ambient and particles, so the effect is ambient and shows no particles.
                    v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 356000, 356000, true, false));
                }
            }
        }

        // Returning true on every path stops Bukkit from printing the usage text.
        return true;
    }
}
