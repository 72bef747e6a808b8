package eu.caltetec.labymodsystem.LabyEvents;

import com.google.gson.JsonObject;

import net.labymod.serverapi.bukkit.LabyModPlugin;

import org.bukkit.entity.Player;

public class GamemodeAPI {
    /**
     * Sends the game mode that the player's LabyMod shows as "playing" under "server_gamemode".
     */
    public void sendPlayingMode(Player player, boolean visible, String gamemodeName) {
        final JsonObject object = new JsonObject();
        object.addProperty("show_gamemode", visible);
        object.addProperty("gamemode_name", gamemodeName);
        LabyModPlugin.getInstance().sendServerMessage(player, "server_gamemode", object);
    }
}
