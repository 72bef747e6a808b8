// Stand-in for the Bukkit server API (org.bukkit), which no reachable registry serves.
package org.bukkit.command;

public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
