/*
 * Unlike Bukkit, this grants only the listed permissions and prints messages to standard output.
 */
package org.bukkit.command;

import java.util.List;

/** Stand-in for Bukkit's CommandSender. */
public class CommandSender {

    protected final String name;
    private final List<String> permissions;

    public CommandSender(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
