// Stand-in for Minecraft 1.21.1 StringTag.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public String toString() { return '"' + value + '"'; }
}
