// Stand-in for a Bukkit/Spigot server, the host program that loads this plug-in; it is not rebuilt here. It creates
// the plug-in from plugin.yml, enables it and runs the lines typed (see README) until "stop". Its folder (default
// target/server, or the first argument) holds plugins/<plug-in name>/config.yml.
package standin;

import de.dytanic.cloudnet.driver.CloudNetDriver;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.labymod.serverapi.bukkit.event.LabyModPlayerJoinEvent;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final List<Player> players = new ArrayList<>();
    private final JavaPlugin plugin;

    public StandInServer(File folder) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
        plugin = JavaPlugin.load(description, new File(folder, "plugins/" + description.getName()));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "target/server"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.handle(line.trim());
        }
        server.stop();
    }

    public void handle(String line) {
        String[] words = line.split("\\s+");
        if (words[0].equals("join") && words.length > 1) {
            UUID uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes(StandardCharsets.UTF_8));
            String group = null;
            for (String word : Arrays.copyOfRange(words, 2, words.length)) {
                if (word.matches("[0-9a-f-]{36}")) {
                    uniqueId = UUID.fromString(word);
                } else if (!word.equals("op")) {
                    group = word;
                }
            }
            join(words[1], uniqueId, group, Arrays.asList(words).contains("op"));
        } else if (line.startsWith("/")) {
            type(console, line.substring(1));
        } else if (getPlayer(words[0]) != null && line.contains("/")) {
            type(getPlayer(words[0]), line.substring(line.indexOf('/') + 1));
        } else if (!line.isEmpty()) {
            System.out.println("Type: join <name> [uuid] [group] [op] | <name> /<command> | /<command> | stop");
        }
    }

    private void join(String name, UUID uniqueId, String group, boolean op) {
        if (group != null) {
            CloudNetDriver.getInstance().getPermissionManagement().addUser(uniqueId, group);
        }
        Player player = new Player(this, name, uniqueId, op);
        players.add(player);
        System.out.println(name + " (" + uniqueId + ") joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        // Every player here counts as a LabyMod client and gets this event right after the join
        // event, unlike a real server, where only a LabyMod client triggers it.
        pluginManager.callEvent(new LabyModPlayerJoinEvent(player));
    }

    private void type(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public Player getPlayer(String name) {
        // Exact, case-sensitive name match, null when none; Bukkit's getPlayer(String) also
        // accepts a case-insensitive partial name.
        return players.stream().filter(player -> player.getName().equals(name)).findFirst().orElse(null);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public String getServerName() {
        return "Stand-in Server";
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }
}
