// Stand-in for the Bukkit server API (org.bukkit), which no reachable registry serves: the base of a plug-in's main
// class, with its plugin.yml, its config.yml and its commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private static PluginDescriptionFile loadingDescription;
    private static File loadingDataFolder;
    // Set before the subclass's own fields, so that getConfig works in their initialisers.
    private final PluginDescriptionFile description = loadingDescription;
    private final File configFile = new File(loadingDataFolder, "config.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    // Creates the main class that plugin.yml names, as a server's plug-in loader does.
    public static JavaPlugin load(PluginDescriptionFile description, File dataFolder) throws ReflectiveOperationException {
        loadingDescription = description;
        loadingDataFolder = dataFolder;
        return (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            try {
                if (configFile.exists()) {
                    config.load(configFile);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    // Null for a command that plugin.yml does not declare.
    public PluginCommand getCommand(String name) {
        Map<String, Object> declared = description.getCommands() == null ? null : description.getCommands().get(name);
        if (declared == null) {
            return null;
        }
        return commands.computeIfAbsent(name, n -> new PluginCommand(n, (String) declared.get("usage")));
    }
}
