/*
 * Pushes LabyMod display data to players on join. A normal join sets subtitles for every pair of
 * online players, with %user% and %rang% filled from the player list name and the CloudNet
 * permission group, and sends the server banner to the joiner. A LabyMod join sends the game mode
 * line with %server% filled in, plus the middle-click menu.
 */
package eu.caltetec.labymodsystem.SpigotEvents;

import de.dytanic.cloudnet.driver.CloudNetDriver;
import de.dytanic.cloudnet.driver.permission.IPermissionGroup;
import de.dytanic.cloudnet.driver.permission.IPermissionUser;

import eu.caltetec.labymodsystem.LabyEvents.ActionMenu;
import eu.caltetec.labymodsystem.LabyEvents.BannerAPI;
import eu.caltetec.labymodsystem.LabyEvents.GamemodeAPI;
import eu.caltetec.labymodsystem.LabyEvents.SubtitleAPI;
import eu.caltetec.labymodsystem.LabyModSystem;

import java.util.concurrent.atomic.AtomicReference;

import net.labymod.serverapi.bukkit.event.LabyModPlayerJoinEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LabyModSender implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        for(Player online : Bukkit.getOnlinePlayers()){
            for(Player all : Bukkit.getOnlinePlayers()){
                Player p = e.getPlayer();
                // One call per pair (online, all), carrying all's UUID and all's name and group in
                // the text; with three players online that makes nine calls, including pairs of a
                // player with itself.
                new SubtitleAPI().setSubtitle(online, all.getUniqueId(), LabyModSystem.subtitle.replaceAll("%user%", all.getPlayerListName()).replaceAll("%rang%", getGroupNameOfPlayersGroup(all)));
                new BannerAPI().sendServerBanner(p, LabyModSystem.bannerurl );
            }
        }
    }


    @EventHandler
    public void onJoin(LabyModPlayerJoinEvent e) {
        Player p = e.getPlayer();
        new GamemodeAPI().sendPlayingMode(p, true, LabyModSystem.gamemodeinfo.replaceAll("%server%", p.getServer().getServerName()));
        ActionMenu.setMiddleClickActions(p);
    }

    /**
     * Resolves a player's CloudNet group name: the user's highest permission group when the user
     * exists and has one, otherwise the default group.
     */
    private String getGroupNameOfPlayersGroup(Player player) {
        IPermissionUser iPermissionUser = CloudNetDriver.getInstance().getPermissionManagement().getUser(player.getUniqueId());
        AtomicReference<IPermissionGroup> playerPermissionGroup = new AtomicReference<>(null);
        if (iPermissionUser != null && playerPermissionGroup.get() == null){
            playerPermissionGroup.set(CloudNetDriver.getInstance().getPermissionManagement().getHighestPermissionGroup(iPermissionUser));
        }
        if (playerPermissionGroup.get() == null){
            playerPermissionGroup.set(CloudNetDriver.getInstance().getPermissionManagement().getDefaultPermissionGroup());
        }
        return playerPermissionGroup.get().getName();
    }

}
