// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.narration.NarratableEntry: an element the narrator could read (no narrator here).
package net.minecraft.client.gui.narration;

public interface NarratableEntry {}
