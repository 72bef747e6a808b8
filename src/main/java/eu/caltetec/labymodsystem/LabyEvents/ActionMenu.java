/*
 * Sends LabyMod's middle-click user menu to one player as a JSON array of two entries, each with
 * displayName, type and value, under the user_menu_actions message. The first entry runs a fixed
 * report command. The second opens the name and URL held in the static config fields that
 * LabyModSystem sets in onEnable.
 */
package eu.caltetec.labymodsystem.LabyEvents;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import eu.caltetec.labymodsystem.LabyModSystem;

import net.labymod.serverapi.bukkit.LabyModPlugin;

import org.bukkit.entity.Player;

public class ActionMenu {


    public static void setMiddleClickActions(Player player) {
        final JsonArray array = new JsonArray();

        final JsonObject reportEntry = new JsonObject();
        reportEntry.addProperty("displayName", "§c§lREPORT CHEATER");
        reportEntry.addProperty("type", EnumActionType.RUN_COMMAND.name());
        reportEntry.addProperty("value", "report {name} HACKING");
        array.add(reportEntry);

        final JsonObject browserEntry = new JsonObject();
        browserEntry.addProperty("displayName", LabyModSystem.actionMenuName);
        browserEntry.addProperty("type", EnumActionType.OPEN_BROWSER.name());
        browserEntry.addProperty("value", LabyModSystem.actionMenuURL);
        array.add(browserEntry);

        LabyModPlugin.getInstance().sendServerMessage(player, "user_menu_actions", array);
    }

    /**
     * Types are sent as name(), so the constant names themselves are the values in the message.
     */
    enum EnumActionType {
        NONE,
        CLIPBOARD,
        RUN_COMMAND,
        SUGGEST_COMMAND,
        OPEN_BROWSER,
    }

}
