/*
 * Wraps a banner image URL in a JSON object under url and sends it to one player as the
 * server_banner message; no event handlers are defined despite implementing Listener.
 */
package eu.caltetec.labymodsystem.LabyEvents;

import com.google.gson.JsonObject;

import net.labymod.serverapi.bukkit.LabyModPlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class BannerAPI  implements Listener {
    public void sendServerBanner(final Player p, final String banner) {
        final JsonObject object = new JsonObject();
        object.addProperty("url", banner);
        LabyModPlugin.getInstance().sendServerMessage(p, "server_banner", object);
    }
}
