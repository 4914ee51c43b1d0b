// Stand-in for the Bukkit API's org.bukkit.plugin.Plugin: the plug-in that owns a task or a listener.
package org.bukkit.plugin;

public interface Plugin {

    String getName();
}
