package org.bukkit;

/** Stand-in for Bukkit's Bukkit. */
public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }
}
