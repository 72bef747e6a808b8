// Stand-in for the Bukkit server API (org.bukkit), which no reachable registry serves: the server's console, which
// keeps and prints every line sent to it.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {
    public final List<String> received = new ArrayList<>();

    public void sendMessage(String message) {
        received.add(message);
        System.out.println(message);
    }
}
