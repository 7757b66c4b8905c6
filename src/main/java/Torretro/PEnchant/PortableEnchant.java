/*
 * Runs a Bukkit plugin that, when enabled, prints a banner, starts metrics, registers itself as an
 * event listener and checks for a newer release, storing the result in the static update flag.
 * That flag is the state shared with the join handler, which shows every joining player an
 * outdated-version notice while the flag is true. Commands arrive at onCommand, where the
 * enchantingtable command opens an enchanting menu at a permitted player's own location and is
 * refused for the console.
 */
package Torretro.PEnchant;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PortableEnchant extends JavaPlugin implements Listener {

    /**
     * Set to this instance in onEnable so other code can reach the running plugin statically; it
     * is null until onEnable has run.
     */
    public static PortableEnchant plugin;
    /**
     * Stays false unless the update check in onEnable returns true; a check that throws leaves it
     * false, so players then get no notice.
     */
    public static boolean update = false;

    @Override
    public void onEnable() {

        // Plugin loaded messages:
        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "" +
                "\n&b     _____                   _             _       _          &d______                  _                       _   " +
                "\r\n&b    |  __ \\                 | |           | |     | |        &d|  ____|                | |                     | |  " +
                "\r\n&b    | |__) |   ___    _ __  | |_    __ _  | |__   | |   ___  &d| |__     _ __     ___  | |__     __ _   _ __   | |_ " +
                "\r\n&b    |  ___/   / _ \\  | '__| | __|  / _` | | '_ \\  | |  / _ \\ &d|  __|   | '_ \\   / __| | '_ \\   / _` | | '_ \\  | __|" +
                "\r\n&b    | |      | (_) | | |    | |_  | (_| | | |_) | | | |  __/ &d| |____  | | | | | (__  | | | | | (_| | | | | | | |_ " +
                "\r\n&b    |_|       \\___/  |_|     \\__|  \\__,_| |_.__/  |_|  \\___| &d|______| |_| |_|  \\___| |_| |_|  \\__,_| |_| |_|  \\__|" +
                "\r\n"
        ));

        // Metrics:
        new MetricsLite(this);

        // Register plugin
        plugin = this;
        // Registering this object as a listener is what makes onPlayerJoinEvent fire at all.
        getServer().getPluginManager().registerEvents(this, this);


        // Updater:
        final Updater updater = new Updater(this, 55892);
        // Any exception from the check is caught below, so a failed check only prints an error
        // line and the stack trace, and enabling still goes on to the success message.
        try {
            if(updater.checkForUpdates()) {
                getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "\n         &4=-=-=-=-=-=-=-=-=--=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=" +
                                "\n         &4|                        &b&lUpdater&f:                            &4|" +
                                "\n         &4| &cYou are using an older version of PortableEnchant! &4[&d" + getDescription().getVersion() + "&4] &4|" +
                                "\n         &4| &aDownload the newest version &2[&b" + Updater.getLatestVersion() + "&2] &ahere&f:                  &4|" +
                                "\n         &4| &bhttps://get.example/dl                                     &4|" +
                                "\n         &4=-=-=-=-=-=-=-=-=--=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-="));
                // Kept for later joins, because the console warning above is printed only once, at
                // enable time.
                update = true;
            } else {
                getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "\n         &4=-=-=-=-=-=-=-=-=--=-=-=-=-=-=-=-=-=-=-=-=-=" +
                                "\n         &4|               &b&lUpdater&f:                   &4|" +
                                "\n         &4| &aYou are using the latest version &2[&b" + Updater.getLatestVersion() + "&2] &4|" +
                                "\n         &4=-=-=-=-=-=-=-=-=--=-=-=-=-=-=-=-=-=-=-=-=-="));

            }
        } catch (Exception e) {
            getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&l[!]&r &cCould not check for updates! Error&f:"));
            e.printStackTrace();
        }
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&b&lPortable&d&lEnchant&7&r] &aPlugin Enabled successfully!"));
    }


    @Override
    public void onDisable() {
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&b&lPortable&d&lEnchant&7&r] &cPlugin Disabled!"));
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerJoinEvent(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // Reads the flag set in onEnable; the five-line notice is sent on each join, so a player
        // who rejoins sees it again.
        if(update) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&m==============================================="));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &cYou are using an older version of &b&lPortable&d&lEnchant&r&c! &4[&d" + getDescription().getVersion() + "&4]"));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &aDownload the newest version here&f:"));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&1\u2022 &bhttps://get.example/dl"));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&m==============================================="));
        }
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        Player player = sender instanceof Player ? (Player) sender : null;// The Player that sent the command, or null for the console

        if (cmd.getName().equalsIgnoreCase("enchantingtable")) { // enchantingtable command
            // Inside this branch player is non-null, since the same instanceof test chose its
            // value above.
            if (sender instanceof Player) {
                if (player.hasPermission("penchant.use")) {//permission check
                    // Passing true forces the menu open even though no enchanting table stands at
                    // the player's location.
                    player.openEnchanting(player.getLocation(), true); //opening the enchantment menu
                } else {//send message if the player doesn't have the permission
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou don't have permission to use this command!"));//sending permission message
                }
            } else {//console check
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou can't use this in the console!"));//send message if the sender isnt a player
            }
            return true;//We return true because the command was handled
        }
        // Other command names also return true, so Bukkit never shows a usage message for commands
        // routed to this method.
        return true;
    }
}
