// Stand-in for the Bukkit API's org.bukkit.Bukkit: the static door to the one running stand-in server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /** Set by the host when it starts; a new server replaces the old one. */
    public static void setServer(Server newServer) {
        server = newServer;
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    /** The version the server reports, such as "1.12.2-R0.1-SNAPSHOT". */
    public static String getBukkitVersion() {
        return server.getBukkitVersion();
    }
}
