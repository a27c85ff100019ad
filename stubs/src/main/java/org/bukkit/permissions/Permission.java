// Stand-in for Bukkit's Permission; operators hold any.
package org.bukkit.permissions;

public class Permission {
    public Permission(String name) { }
}
