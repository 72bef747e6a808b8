/*
 * Checks for a newer plugin release whenever a player holding labymodsystem.admin joins. onJoin
 * passes LabyModSystem.updateurl to ReadURL, which returns the response as one space-joined
 * string, and then compares the trimmed text with LabyModSystem.version. A mismatch is reported to
 * the joining player, and a match is reported only to the console. The request runs synchronously
 * inside the event handler on every admin join, with no caching.
 */
package eu.caltetec.labymodsystem.updatecheck;

import eu.caltetec.labymodsystem.LabyModSystem;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinCheckUpdate implements Listener {

    // Reads the whole response into one string, each line preceded by a space
    private static String ReadURL (String urlString) {
        String result = "";
        try {
            URL url = new URL(urlString);

            java.io.Reader reader = new java.io.InputStreamReader(url.openStream());

            try (java.io.BufferedReader bufferedReader = new java.io.BufferedReader(reader)) {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Example: the response lines "1.2" and "" give " 1.2 ", which trims back to
                    // "1.2".
                    result = result + " " + line;
                }
            }
        } catch (MalformedURLException e) {
            System.out.println("MalformedURLException: " + e);
        } catch (IOException ex) {
            System.out.println("IOException: " + ex);
            }
        // After a caught exception this still returns whatever lines were read first, so a failure
        // partway through can yield a non-empty, partial string.
        return result;
    }

    @EventHandler
    public void onJoin (PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if(p.hasPermission("labymodsystem.admin")) {
            String check = ReadURL(LabyModSystem.updateurl);
            // An empty result means the request failed; ReadURL has printed why.
            if (check.isEmpty()){
                return;
            }

            // ReadURL prefixes each line with a space, so the version is compared trimmed.
            if (!check.trim().equals(LabyModSystem.version)){
                p.sendMessage("§b§lLaby§9§lMod §8» §a✔ §e§lA new Version is available! §c§lYou got: " + LabyModSystem.version);
                p.sendMessage("§7§lDownload: https://download.example/labymodsystem");
            } else{
                System.out.println("LabyModSystem You are using the newest version!");
            }
        }
    }
}
