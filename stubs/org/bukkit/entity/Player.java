/*
 * The location is fixed at 0, 64, 0, and openEnchanting only prints a line instead of opening a
 * view.
 */
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's Player. */
public class Player extends CommandSender {

    private final Location location = new Location(0, 64, 0);

    public Player(String name, List<String> permissions) {
        super(name, permissions);
    }

    public Location getLocation() {
        return location;
    }

    public void openEnchanting(Location location, boolean force) {
        System.out.println("[" + name + "] enchanting table opened at " + location + (force ? ", forced" : ""));
    }
}
