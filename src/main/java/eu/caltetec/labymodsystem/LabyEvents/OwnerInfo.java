/*
 * Greets two specific accounts when they join. Each handler compares the joining player's UUID
 * string to one fixed value. On a match it sends a prefixed chat line pointing to /laby, plus a
 * title.
 */
package eu.caltetec.labymodsystem.LabyEvents;

import eu.caltetec.labymodsystem.utils.Data;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OwnerInfo implements Listener {
    //CrackedPlayer
    @EventHandler
    public void onDevCrackedJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Exact, case-sensitive match on the hyphenated UUID text; any other player gets nothing
        // from this handler.
        if (p.getUniqueId().toString().equals("4dbcbfa4-d896-33cc-8b29-a9d400f84b0e")) {
            p.sendMessage(Data.Prefix + "§7This Server is using your Plugin! §aUse: /laby");
            p.sendTitle("§f§lGG", "§4you are the Fuckin Dev of this Plugin!");
        }
    }

    //NormalPlayer
    @EventHandler
    public void onDevNormalJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (p.getUniqueId().toString().equals("9f29e35c-a66d-4d79-8e35-3172c19e4388")) {
            p.sendMessage(Data.Prefix + "§7This Server is using your Plugin! §aUse: /laby");
            p.sendTitle("§f§lGG", "§4you are the Fuckin Dev of this Plugin!");
        }
    }

}
