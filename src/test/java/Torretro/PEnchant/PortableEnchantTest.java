/*
 * Tests the plugin end to end by launching org.bukkit.Server in a fresh JVM with the test
 * classpath, writing console lines to its standard input and matching the printed transcript.
 * start fakes Spigot's reply with a file named after resource 55892 in a temporary folder and
 * points penchant.updater.url at that folder's URI, so the update check reads a local file.
 */
package Torretro.PEnchant;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class PortableEnchantTest {

    /** Runs the start with Spigot's answer (none if null) on these console lines; returns what it printed. */
    private static String start(String published, String... lines) throws Exception {
        Path folder = Files.createTempDirectory("spigot");
        // With null no file is written, so opening the URL fails; the failed-check test relies on
        // this.
        if (published != null) {
            Files.writeString(folder.resolve("55892"), published);
        }
        // redirectErrorStream merges error output into the transcript, so the error text from a
        // failed check can be matched.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
                "-Dpenchant.updater.url=" + folder.toUri(), "-cp", System.getProperty("java.class.path"),
                "org.bukkit.Server").redirectErrorStream(true).start();
        // Closing standard input ends the server's read loop, which then calls onDisable and
        // exits; without the close, readAllBytes would block.
        try (var console = server.getOutputStream()) {
            console.write(String.join("\n", lines).getBytes(UTF_8));
        }
        // Drops each § together with the character after it, so assertions see text without color
        // codes.
        return new String(server.getInputStream().readAllBytes(), UTF_8).replaceAll("\u00a7.", "");
    }

    @Test
    public void enchantingTableOpensOnlyForPlayersWithThePermission() throws Exception {
        String out = start("1.0", "join alice penchant.use", "join bob", "alice enchantingtable",
                "bob EnchantingTable", "console enchantingtable");
        assertTrue(out.contains("[alice] enchanting table opened"));
        assertTrue(out.contains("[bob] You don't have permission to use this command!"));
        assertTrue(out.contains("[console] You can't use this in the console!"));
        // onDisable runs only once input is exhausted, so its message is the last line.
        assertTrue(out.trim().endsWith("Plugin Disabled!"));
    }

    @Test
    public void newerVersionIsAnnouncedToConsoleAndJoiningPlayers() throws Exception {
        String out = start("1.1", "join carol");
        assertTrue(out.contains("older version of PortableEnchant! [1.0]") && out.contains("newest version [1.1]"));
        assertTrue(out.contains("[carol] \u2022 You are using an older version of PortableEnchant! [1.0]"));
        // For 1.0.1 against 1.0, the first two parts are equal and the third is 1 against a padded
        // 0, so it counts as newer.
        assertTrue(start("1.0.1").contains("newest version [1.0.1]"));
    }

    @Test
    public void sameOrOlderVersionIsTheLatestAndJoiningPlayersGetNothing() throws Exception {
        for (String version : new String[] {"1.0", "0.9"}) {
            String out = start(version, "join alice");
            assertTrue(out.contains("You are using the latest version [" + version + "]"));
            assertFalse(out.contains("[alice]"));
        }
    }

    @Test
    public void failedCheckIsReportedAndEnablingStillFinishes() throws Exception {
        String out = start(null, "join alice");
        // (?s) lets .* span newlines, and the pattern also requires the error to appear before the
        // success line.
        assertTrue(out.matches("(?s).*Could not check for updates! Error:.*Plugin Enabled successfully!.*"));
        assertFalse(out.contains("[alice]"));
    }
}
