// Stand-in for Bukkit's CommandSender; as itself, the console.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public class CommandSender {
    public boolean op = true;

    public boolean hasPermission(Permission permission) { return op; }

    public String getName() { return "CONSOLE"; }

    public void sendMessage(String message) { System.out.println(message.replaceAll("\u00a7.", "")); }
}
