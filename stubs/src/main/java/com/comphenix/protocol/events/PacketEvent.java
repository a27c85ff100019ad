// Stand-in for ProtocolLib's PacketEvent: chat only.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import org.bukkit.entity.Player;

public class PacketEvent {
    private final Player player;
    private final PacketContainer packet;
    public boolean cancelled;

    public PacketEvent(Player player, PacketContainer packet) {
        this.player = player;
        this.packet = packet;
    }

    /**
     * Always CHAT here, whatever the packet; ProtocolLib reports its actual type.
     */
    public PacketType getPacketType() { return PacketType.Play.Server.CHAT; }

    public Player getPlayer() { return player; }

    public PacketContainer getPacket() { return packet; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
