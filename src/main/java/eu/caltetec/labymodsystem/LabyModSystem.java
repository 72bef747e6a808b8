/*
 * Plugin entry point. On enable it writes default settings into config.yml and copies the resolved
 * values into public static fields. It then registers the join listeners and the /laby executor,
 * which read those fields. The statics are the state shared between this class and the listeners,
 * so they must be filled before any handler runs, and the order inside onEnable ensures this.
 * Enabling and disabling also print a framed info block to the console.
 */
package eu.caltetec.labymodsystem;

import eu.caltetec.labymodsystem.LabyEvents.BannerAPI;
import eu.caltetec.labymodsystem.LabyEvents.OwnerInfo;
import eu.caltetec.labymodsystem.SpigotEvents.LabyModSender;
import eu.caltetec.labymodsystem.updatecheck.JoinCheckUpdate;
import eu.caltetec.labymodsystem.updatecheck.PluginUpdate;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class LabyModSystem extends JavaPlugin {
    /**
     * Fetched once when the plugin object is constructed, then reused both for writing defaults
     * and for reading values.
     */
    FileConfiguration config = getConfig();
    /**
     * Static so listeners and ActionMenu can read them without a plugin reference; all stay null
     * until onEnable assigns them, and nothing clears them on disable.
     */
    public static String subtitle, subtitlesize, bannerurl, gamemodeinfo, actionMenuName, actionMenuURL, version, updateurl;

    @Override
    public void onEnable() {
        // Exposed statically for other code; the console block below reads the description again
        // directly.
        version = this.getDescription().getVersion();
        config.addDefault("subtitle", "&rCoded for you with love &d<3");
        // Kept as a string and read with getString; SubtitleAPI parses it with Double.parseDouble.
        config.addDefault("subtitlesize", "1.0d");
        config.addDefault("bannerurl", "http://cp.sampleteam.example/upload/LabyMod-Banner.png");
        config.addDefault("gamemodeinfo", "§b§lLaby§9§lMod§7§lSystem §8| §7by SampleTeam");
        config.addDefault("actionMenuName", "§9§lJoin LabySystem's Dev DC! §8(§7You can Change this in config.yml§8)");
        config.addDefault("actionMenuURL", "https://discord.gg/sampleinvite");
        config.addDefault("updateurl", "https://api.spigotmc.org/legacy/update.php?resource=97493");
        // With copyDefaults on, saveConfig writes every key missing from config.yml with its
        // default, while values already set in the file stay as they are.
        config.options().copyDefaults(true);
        saveConfig();
        //Set Values
        subtitle = config.getString("subtitle"); subtitlesize = config.getString("subtitlesize");
        bannerurl = config.getString("bannerurl"); gamemodeinfo = config.getString("gamemodeinfo");
        actionMenuName = config.getString("actionMenuName"); actionMenuURL = config.getString("actionMenuURL");
        updateurl = config.getString("updateurl");
        //Register Events
        this.getServer().getPluginManager().registerEvents(new LabyModSender(), this);
        this.getServer().getPluginManager().registerEvents(new BannerAPI(), this);
        this.getServer().getPluginManager().registerEvents(new JoinCheckUpdate(), this);
        this.getServer().getPluginManager().registerEvents(new OwnerInfo(), this);
        // getCommand returns null when laby is not declared in plugin.yml, which would make
        // setExecutor throw and abort enabling.
        this.getCommand("laby").setExecutor(new PluginUpdate());
        //Send Enable-Message
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "§8§m------------§8§l✕ §b§lLaby§9§lMod §8§l✕§8§m------------"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l✕ &7Team: &fSample&6Team &8&l"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l✕ &7Entwickler: Max Mustermann &8&l"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l✕ &7Plugin: §b§lLaby§9§lMod§7§lSystem &8&l"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l✕ &7Version: &e§l" + this.getDescription().getVersion() + " §8§l"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3WEB &8» &7www.sampleteam.example"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&bMAIL &8» &7info@sampleteam.example"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&9DC &8» &7https://discord.gg/sampleinvite"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "§7"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "§8§m------------§8§l✕ §b§lLaby§9§lMod §8§l✕§8§m------------"));
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "§8§m------------§8§l✕ §b§lLaby§9§lMod §8§l✕§8§m------------"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l✕ &7Plugin: §b§lLaby§9§lMod§7§lSystem &8&l"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l✕ &7Version: &e§l" + this.getDescription().getVersion() + " §8§l"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l✕ §4§lPlugin wurde deaktiviert!"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "§7"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "§8§m------------§8§l✕ §b§lLaby§9§lMod §8§l✕§8§m------------"));
    }
}
