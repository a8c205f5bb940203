// Stand-in for Minecraft 1.21.1 DoubleTag.
package net.minecraft.nbt;

public record DoubleTag(double value) implements Tag {
    public String toString() { return value + "d"; }
}
