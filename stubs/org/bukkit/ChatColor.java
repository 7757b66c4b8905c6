/*
 * Marks color codes with §, but unlike Bukkit it never lowercases the code letter.
 */
package org.bukkit;

import java.util.regex.Pattern;

/** Stand-in for Bukkit's ChatColor. */
public final class ChatColor {

    public static String translateAlternateColorCodes(char code, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(code)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
