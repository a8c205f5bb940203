// Stand-in for Minecraft 1.21.1 Packet.
package net.minecraft.network.protocol;

public interface Packet<T> {}
