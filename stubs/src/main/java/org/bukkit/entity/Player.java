// Stand-in for the Bukkit server API (org.bukkit), which no reachable registry serves: a joined player, who keeps and
// prints every line sent to them (chat, titles, LabyMod messages), so that a test or a person reads it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    public final List<String> received = new ArrayList<>();
    private final Server server;
    private final String name;
    private final UUID uniqueId;
    private final boolean op;

    public Player(Server server, String name, UUID uniqueId, boolean op) {
        this.server = server;
        this.name = name;
        this.uniqueId = uniqueId;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public String getPlayerListName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    // Without permission settings, every permission is an op's.
    public boolean hasPermission(String name) {
        return op;
    }

    public void sendMessage(String message) {
        receive(message);
    }

    public void sendTitle(String title, String subtitle) {
        receive("[Title] " + title + " " + subtitle);
    }

    public void receive(String line) {
        received.add(line);
        System.out.println("[" + name + "] " + line);
    }
}
