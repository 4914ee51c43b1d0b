// Stand-in for the Bukkit API's org.bukkit.command.Command: a command that can be typed.
package org.bukkit.command;

public abstract class Command {
}
