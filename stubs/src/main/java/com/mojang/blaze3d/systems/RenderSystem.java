// Stand-in for Mojang's com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.21.1): render state calls, which do nothing here.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void setShaderColor(float r, float g, float b, float a) {}
    public static void enableBlend() {}
    public static void enableDepthTest() {}
}
