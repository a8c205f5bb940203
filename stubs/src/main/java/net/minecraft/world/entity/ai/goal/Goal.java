// Stand-in for Minecraft 1.21.1 Goal: one AI behaviour of a mob.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {}
