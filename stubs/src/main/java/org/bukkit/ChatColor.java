// Stand-in for Bukkit's ChatColor: its text is the colour code.
package org.bukkit;

public enum ChatColor {
    RED, GREEN;

    public String toString() { return this == RED ? "\u00a7c" : "\u00a7a"; }
}
