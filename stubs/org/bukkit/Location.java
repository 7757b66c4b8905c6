package org.bukkit;

/** Stand-in for Bukkit's Location. */
public record Location(double x, double y, double z) {
}
