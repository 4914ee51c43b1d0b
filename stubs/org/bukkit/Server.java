// Stand-in for the Bukkit API's org.bukkit.Server: the version it reports, its scheduler, plug-in manager and
// worlds, and the console that shows what a player would see. Minecraft itself is not rebuilt.
package org.bukkit;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    private final String bukkitVersion;
    private final PrintStream console;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, World> worlds = new HashMap<>();

    /** minecraftVersion is the game version this server stands in for, such as "1.12.2" or "1.8.8". */
    public Server(String minecraftVersion, PrintStream console) {
        this.bukkitVersion = minecraftVersion + "-R0.1-SNAPSHOT";
        this.console = console;
    }

    public String getBukkitVersion() {
        return bukkitVersion;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Worlds are loaded on first use. */
    public World getWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    /** Prints one line on the console. */
    public void print(String line) {
        console.println(line);
    }
}
