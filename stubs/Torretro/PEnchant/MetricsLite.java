package Torretro.PEnchant;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for bStats' MetricsLite: takes the plugin and sends nothing. */
public class MetricsLite {

    public MetricsLite(JavaPlugin plugin) {
    }
}
