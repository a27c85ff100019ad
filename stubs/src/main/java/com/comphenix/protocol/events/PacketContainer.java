// Stand-in for ProtocolLib's PacketContainer.
package com.comphenix.protocol.events;

import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

public class PacketContainer {
    private final Object[] fields;

    public PacketContainer(Object... fields) { this.fields = fields; }

    /**
     * Returns the first constructor argument, not a field read from a real packet.
     */
    public StructureModifier<WrappedChatComponent> getChatComponents() { return new StructureModifier<>(fields[0]); }

    public StructureModifier<Object> getModifier() { return new StructureModifier<>(fields); }
}
