// Stand-in for Minecraft 1.21.1 LevelReader.
package net.minecraft.world.level;

public interface LevelReader {}
