// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.GuiGraphics: records what a screen draws (texts, textures, fills) instead of drawing it.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Text(String text, int x, int y, int colour) {}
    private static final Set<String> reported = new HashSet<>();
    private final List<Text> texts = new ArrayList<>();
    private final List<String> drawn = new ArrayList<>();

    public GuiGraphics() {}
    public List<Text> texts() { return texts; }
    public List<String> drawn() { return drawn; }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { texture(texture, x, y, width, height); }
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { texture(texture, x, y, width, height); }

    private void texture(ResourceLocation t, int x, int y, int width, int height) {
        drawn.add("texture " + t + " at " + x + "," + y + " " + width + "x" + height);
        // Textures in the minecraft namespace count as present; others are looked up on the
        // classpath, and each missing one is logged once.
        if (t.getNamespace().equals("minecraft") || GuiGraphics.class.getResource("/assets/" + t.getNamespace() + "/" + t.getPath()) != null) return;
        drawn.add("missing texture " + t);
        if (reported.add(t.toString())) Main.log("missing texture " + t);
    }

    public int drawString(Font font, String text, int x, int y, int colour) { return drawString(font, text, x, y, colour, true); }
    public int drawString(Font font, Component text, int x, int y, int colour) { return drawString(font, text.getString(), x, y, colour, true); }
    public int drawString(Font font, String text, int x, int y, int colour, boolean dropShadow) {
        if (text.isEmpty()) return x;
        texts.add(new Text(text, x, y, colour));
        drawn.add(String.format("text \"%s\" at %d,%d #%06X", text, x, y, colour & 0xFFFFFF));
        return x + font.width(text);
    }
    public void drawCenteredString(Font font, String text, int x, int y, int colour) { drawString(font, text, x - font.width(text) / 2, y, colour); }

    public void fill(int minX, int minY, int maxX, int maxY, int colour) { drawn.add(String.format("fill %d,%d to %d,%d #%06X", minX, minY, maxX, maxY, colour & 0xFFFFFF)); }
    /**
     * Ignored here; the real call tints what is drawn after it.
     */
    public void setColor(float r, float g, float b, float a) {}
}
