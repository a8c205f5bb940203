// Stand-in for Minecraft 1.21.1 net.minecraft.client.MouseHandler: the mouse, which nothing here grabs.
package net.minecraft.client;

public class MouseHandler {
    public void grabMouse() {}
}
