// Stand-in for ProtocolLib's PacketAdapter.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import org.bukkit.plugin.java.JavaPlugin;

public class PacketAdapter {
    public final JavaPlugin plugin;

    /**
     * Priority and packet types are dropped here, unlike ProtocolLib.
     */
    public PacketAdapter(JavaPlugin plugin, ListenerPriority priority, PacketType... types) { this.plugin = plugin; }

    public void onPacketSending(PacketEvent event) { }
}
