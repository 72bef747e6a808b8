/*
 * Builds a one-element JSON array holding the owner's UUID, a size parsed from
 * LabyModSystem.subtitlesize and the given text, and sends it to the receiver under the
 * account_subtitle key through the LabyMod plugin.
 */
package eu.caltetec.labymodsystem.LabyEvents;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import eu.caltetec.labymodsystem.LabyModSystem;

import java.util.UUID;

import net.labymod.serverapi.bukkit.LabyModPlugin;

import org.bukkit.entity.Player;

public class SubtitleAPI {
    /**
     * Sends the receiver the subtitle shown below the owner's name, in the size that subtitlesize sets.
     */
    public void setSubtitle(Player receiver, UUID subtitleOwner, String value) {
        final JsonArray array = new JsonArray();

        final JsonObject subtitle = new JsonObject();
        subtitle.addProperty("uuid", subtitleOwner.toString());
        // Parsed on every call, so a subtitlesize of '2.5' gives 2.5, and a non-numeric value
        // throws NumberFormatException before anything is sent.
        subtitle.addProperty("size", Double.parseDouble(LabyModSystem.subtitlesize));
        subtitle.addProperty("value", value);
        array.add(subtitle);

        LabyModPlugin.getInstance().sendServerMessage(receiver, "account_subtitle", array);
    }
}
