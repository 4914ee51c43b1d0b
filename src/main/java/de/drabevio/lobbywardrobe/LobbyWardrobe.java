package de.drabevio.lobbywardrobe;

import de.drabevio.lobbywardrobe.api.LobbyWardrobeAPI;
import de.drabevio.lobbywardrobe.commands.VillagerSpawnCMD;
import de.drabevio.lobbywardrobe.commands.WardrobeCMD;
import de.drabevio.lobbywardrobe.listeners.InventoryClickListener;
import de.drabevio.lobbywardrobe.listeners.ItemInteractListener;
import de.drabevio.lobbywardrobe.listeners.PlayerJoinListener;
import de.drabevio.lobbywardrobe.listeners.PlayerMoveListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class. On enable it writes the default config, sets the plugin reference every
 * menu reads, and hands the commands and listeners to the server.
 */
public class LobbyWardrobe extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        new LobbyWardrobeAPI(this);

        getCommand("wardrobe").setExecutor(new WardrobeCMD(this));
        getCommand("spawnwardrobe").setExecutor(new VillagerSpawnCMD(this));

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new PlayerJoinListener(this), this);
        pm.registerEvents(new ItemInteractListener(this), this);
        pm.registerEvents(new InventoryClickListener(this), this);
        pm.registerEvents(new PlayerMoveListener(this), this);
    }
}
