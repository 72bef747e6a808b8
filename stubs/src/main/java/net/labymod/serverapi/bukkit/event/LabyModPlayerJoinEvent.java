// Stand-in for the LabyMod server API plug-in, which no reachable registry serves: fired when a LabyMod client joined.
package net.labymod.serverapi.bukkit.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class LabyModPlayerJoinEvent extends Event {
    private final Player player;

    public LabyModPlayerJoinEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
