// Stand-in for Minecraft 1.21.1 LidBlockEntity.
package net.minecraft.world.level.block.entity;

public interface LidBlockEntity {}
