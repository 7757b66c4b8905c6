/*
 * Checks whether a newer release than the running plugin has been published. checkForUpdates
 * caches the fetched version in a static field shared by all instances, and getLatestVersion
 * returns that cache, which stays null until a check has read a line.
 */
package Torretro.PEnchant;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

/** Asks Spigot, or the address that the property penchant.updater.url gives, for the latest version. */
public class Updater {

    private static String latestVersion;
    private final PortableEnchant plugin;
    private final int resourceId;

    public Updater(PortableEnchant plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    public static String getLatestVersion() {
        return latestVersion;
    }

    public boolean checkForUpdates() throws IOException {
        String address = System.getProperty("penchant.updater.url", "https://api.spigotmc.org/legacy/update.php?resource=");
        // The resource id is appended as is, so a custom address must end exactly where the id
        // belongs.
        try (Scanner answer = new Scanner(new URL(address + resourceId).openStream())) {
            latestVersion = answer.nextLine().trim();
        }
        String[] latest = latestVersion.split("\\."), running = plugin.getDescription().getVersion().split("\\.");
        for (int i = 0; i < Math.max(latest.length, running.length); i++) {
            // Parts are compared left to right, and a missing part counts as 0. For example, 1.0.1
            // against 1.0 gives 0, then 0, then 1 - 0 = 1, so it is newer; if every part is equal
            // the method returns false.
            int newer = (i < latest.length ? Integer.parseInt(latest[i]) : 0) - (i < running.length ? Integer.parseInt(running[i]) : 0);
            if (newer != 0) {
                return newer > 0;
            }
        }
        return false;
    }
}
