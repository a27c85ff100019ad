// Stand-in for ProtocolLib's StructureModifier.
package com.comphenix.protocol.reflect;

public class StructureModifier<T> {
    private final Object[] fields;

    public StructureModifier(Object... fields) { this.fields = fields; }

    /**
     * Returns constructor arguments, not packet fields.
     */
    public T read(int index) { return (T) fields[index]; }
}
