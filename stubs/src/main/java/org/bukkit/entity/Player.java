// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;
import net.md_5.bungee.api.chat.*;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final Server server;
    private final String name;

    public Player(Server server, String name) {
        this.server = server;
        this.name = name;
        op = false;
    }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    public String getName() { return name; }

    public void performCommand(String command) { server.dispatch(this, command); }

    public void sendMessage(String message) { server.sendChat(this, TextComponent.fromLegacyText(message), true); }

    /**
     * Returns the player itself, where Spigot returns a separate Player.Spigot object.
     */
    public Player spigot() { return this; }

    public void sendMessage(BaseComponent... message) { server.sendChat(this, message, false); }
}
