// Stand-in for the Bukkit API's org.bukkit.plugin.java.JavaPlugin: a plug-in's name, data folder, config and
// commands, set up by the server before it calls onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private String name;
    private File dataFolder;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;

    /** Called by the server, which read the name and the commands from plugin.yml. */
    public final void init(String pluginName, File folder, Map<String, PluginCommand> declaredCommands) {
        name = pluginName;
        dataFolder = folder;
        commands = declaredCommands;
    }

    @Override
    public String getName() {
        return name;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** A resource packed with the plug-in, or null. */
    public InputStream getResource(String file) {
        return getClass().getClassLoader().getResourceAsStream(file);
    }

    /** The command of that name from plugin.yml, or null. */
    public PluginCommand getCommand(String command) {
        return commands.get(command.toLowerCase());
    }

    /** Writes the packed config.yml into the data folder unless a config is there already. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try (InputStream in = getResource("config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads config.yml from the data folder again, with the packed config.yml as its defaults. */
    public void reloadConfig() {
        File file = new File(dataFolder, "config.yml");
        try (InputStream packed = getResource("config.yml");
             InputStream saved = file.exists() ? new FileInputStream(file) : getResource("config.yml")) {
            config = new FileConfiguration(saved, new FileConfiguration(packed, null));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
