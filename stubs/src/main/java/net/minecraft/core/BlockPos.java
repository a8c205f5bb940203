// Stand-in for Minecraft 1.21.1 BlockPos: an integer block position.
package net.minecraft.core;

public class BlockPos {
    private final int x, y, z;
    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    /**
     * Prints "x y z", while Minecraft prints BlockPos{x=…, y=…, z=…}.
     */
    public String toString() { return x + " " + y + " " + z; }
    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
    public int hashCode() { return (x * 31 + y) * 31 + z; }
}
