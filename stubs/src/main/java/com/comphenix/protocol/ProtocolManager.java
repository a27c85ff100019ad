// Stand-in for ProtocolLib's ProtocolManager.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;

public class ProtocolManager {
    /**
     * Unlike ProtocolLib, this stub stores the listener on the server's list.
     */
    public void addPacketListener(PacketAdapter listener) { listener.plugin.getServer().listeners.add(listener); }
}
