// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public Server server;
    public File folder;
    private FileConfiguration config;

    public void onEnable() { }

    public void onDisable() { }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }

    public Server getServer() { return server; }

    public Logger getLogger() { return Logger.getLogger(folder.getName()); }

    public void saveDefaultConfig() {
        File file = new File(folder, "config.yml");
        folder.mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            if (!file.exists()) {
                Files.copy(in, file.toPath());
            }
            config = new Yaml().loadAs(new String(Files.readAllBytes(file.toPath())), FileConfiguration.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Null until saveDefaultConfig has run; Bukkit's getConfig loads the file on first call
     * instead.
     */
    public FileConfiguration getConfig() { return config; }
}
