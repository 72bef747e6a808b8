// Stand-in for the LabyMod server API plug-in, which no reachable registry serves: it hands each LabyMod message to
// the player, who keeps and prints it as "[LabyMod] key json".
package net.labymod.serverapi.bukkit;

import com.google.gson.JsonElement;

import org.bukkit.entity.Player;

public class LabyModPlugin {
    private static final LabyModPlugin instance = new LabyModPlugin();

    public static LabyModPlugin getInstance() {
        return instance;
    }

    public void sendServerMessage(Player player, String messageKey, JsonElement messageContents) {
        player.receive("[LabyMod] " + messageKey + " " + messageContents);
    }
}
