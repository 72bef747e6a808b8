// Stand-in for the Bukkit server API (org.bukkit), which no reachable registry serves; standin.StandInServer implements it.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    String getServerName();

    Collection<? extends Player> getOnlinePlayers();

    ConsoleCommandSender getConsoleSender();
}
