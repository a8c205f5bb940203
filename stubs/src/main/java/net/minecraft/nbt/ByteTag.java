// Stand-in for Minecraft 1.21.1 ByteTag.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    public String toString() { return value + "b"; }
}
