// Stand-in for the Bukkit API's org.bukkit.command.PluginCommand: a command declared in plugin.yml, handed to the
// executor the plug-in sets.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor commandExecutor) {
        executor = commandExecutor;
    }

    /** Without an executor the command does nothing. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
