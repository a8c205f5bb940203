// Stand-in for Minecraft 1.21.1 IntTag.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    public static IntTag valueOf(int value) { return new IntTag(value); }
    public int getAsInt() { return value; }
    public String toString() { return String.valueOf(value); }
}
