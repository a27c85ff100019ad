// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.HashMap;

public class FileConfiguration extends HashMap<String, Object> {
    /**
     * In both getters a value of another type throws ClassCastException, where Bukkit returns def.
     */
    public boolean getBoolean(String path, boolean def) { return (Boolean) getOrDefault(path, def); }

    public int getInt(String path, int def) { return (Integer) getOrDefault(path, def); }
}
