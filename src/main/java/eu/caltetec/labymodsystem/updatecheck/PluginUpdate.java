/*
 * Serves the /laby command for player senders. With no arguments it prints an info banner and, for
 * holders of labymodsystem.admin, the subcommand hints. The "update" argument runs the same
 * fetch-and-compare check as the join listener, and "support" prints contact details. ReadURL is a
 * local copy of the download routine that returns the response with each line space-prefixed, and
 * an empty result is treated as a failed request. Console and other non-player senders get no
 * reply and a false result.
 */
package eu.caltetec.labymodsystem.updatecheck;

import eu.caltetec.labymodsystem.LabyModSystem;
import eu.caltetec.labymodsystem.utils.Data;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PluginUpdate implements CommandExecutor {
    // Reads the whole response into one string, each line preceded by a space
    private static String ReadURL (String urlString) {
        String result = "";
        try {
            URL url = new URL(urlString);

            java.io.Reader reader = new java.io.InputStreamReader(url.openStream());

            try (java.io.BufferedReader bufferedReader = new java.io.BufferedReader(reader)) {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    result = result + " " + line;
                }
            }
        } catch (MalformedURLException e) {
            System.out.println("MalformedURLException: " + e);
        } catch (IOException ex) {
            System.out.println("IOException: " + ex);
        }
        return result;
    }
    /**
     * Returns true once a reply has fully handled the command. It returns false for non-players,
     * for an update request without the admin permission, and after the support and syntax replies
     * near the end.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if (sender instanceof Player){
            Player p = (Player) sender;
            // Only the "laby" name enters the banner, argument-count and update branches; the
            // support check below sits outside this block.
            if (command.getName().equalsIgnoreCase("laby")){

                if (args.length == 0){
                    p.sendMessage("§8§m------------§8§l✕ §b§lLaby§9§lMod §8§l✕§8§m------------");
                    p.sendMessage("§8");
                    p.sendMessage("§8〣 §7Plugin §8» §b§lLaby§9§lMod§7§lSystem");
                    p.sendMessage("§8〣 §7Developer §8» §eSample§6Dev §8| §7Alex");
                    p.sendMessage("§8〣 §7Discord §8» §7https://chat.example/labymodsystem");
                    p.sendMessage("§8");
                    p.sendMessage("§8§m------------§8§l✕ §b§lLaby§9§lMod §8§l✕§8§m------------");

                    if(!p.hasPermission("labymodsystem.admin")){
                        return true;
                    }
                    p.sendMessage(Data.Prefix + "§7/laby update §8| §7Checking for new Versions");
                    p.sendMessage(Data.Prefix + "§7/laby support §8| §7Contact the Development Team");
                    return true;
                }

                // More than one argument is answered with the syntax hint.
                if (args.length != 1){
                    p.sendMessage(Data.Prefix + "§4Syntax: §7Please use /laby <update/support>");
                    return true;
                }

                // Exactly one argument is present at this point.
                if (args[0].equalsIgnoreCase("update")){
                    if (p.hasPermission("labymodsystem.admin")) {
                        String check = ReadURL(LabyModSystem.updateurl);
                        // An empty string means ReadURL caught an exception before reading any
                        // line; the cause goes to the console, and the player sees only a generic
                        // notice.
                        if (check.isEmpty()){
                            p.sendMessage(Data.Prefix + "§4The update check failed...");
                            return true;
                        }

                        // Example: a response of "2.0" trims to "2.0"; with LabyModSystem.version
                        // set to "2.0" the no-new-version line is sent, and any other value gives
                        // the new-version notice.
                        if (check.trim().equals(LabyModSystem.version)){
                            p.sendMessage(Data.Prefix + "§c✖ §4§lNo new Version found...You are using: §e§l" + LabyModSystem.version);
                        } else{
                            p.sendMessage(Data.Prefix + "§a✔ §e§lA new Version is available! §c§lYou got: " + LabyModSystem.version);
                            p.sendMessage("§7§lDownload: https://download.example/labymodsystem");
                        }
                        return true;

                    }
                    p.sendMessage("LabyModSystem » You just can use this command ingame...");
                    return false;
                }
            }
            // Reached for /laby with one argument other than "update", so "support" and unknown
            // words are sorted here.
            if (args[0].equalsIgnoreCase("support")){
                p.sendMessage(Data.Prefix + "§b§lContacts:");
                p.sendMessage(Data.Prefix + "§9Discord: §7https://chat.example/labymodsystem");
                p.sendMessage(Data.Prefix + "§9E-Mail: §7contact@plugin-support.example");

            } else{
                p.sendMessage(Data.Prefix + "§4Syntax: §7Please use /laby <update/support>");
            }
        }
        return false;
    }
}
