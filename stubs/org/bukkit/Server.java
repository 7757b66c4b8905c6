/*
 * Unlike Bukkit's Server interface, this runs as a program: it enables the plugin that plugin.yml
 * names, treats "join name permissions" lines as joins and any other known sender's line as a
 * command, then disables the plugin when input ends.
 */
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for a Bukkit server: runs the plugin that plugin.yml names on console lines from standard input. */
public class Server {

    private final CommandSender console = new CommandSender("console", List.of());
    private final PluginManager pluginManager = new PluginManager();

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
        plugin.description = description;
        plugin.onEnable();
        Map<String, CommandSender> senders = new HashMap<>(Map.of("console", server.console));
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] words = input.nextLine().trim().split("\\s+");
            if (words.length < 2) {
                continue;
            }
            List<String> rest = List.of(words).subList(2, words.length);
            if (words[0].equals("join")) {
                Player player = new Player(words[1], rest);
                senders.put(words[1], player);
                server.pluginManager.callEvent(new PlayerJoinEvent(player));
            } else if (senders.containsKey(words[0])) {
                plugin.onCommand(senders.get(words[0]), new Command(words[1]), words[1], rest.toArray(new String[0]));
            }
        }
        plugin.onDisable();
    }
}
