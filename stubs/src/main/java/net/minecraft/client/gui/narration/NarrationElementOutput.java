// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.narration.NarrationElementOutput: where narration text goes (no narrator here).
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {}
