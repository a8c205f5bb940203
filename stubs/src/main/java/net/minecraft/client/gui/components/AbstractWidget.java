// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.components.AbstractWidget: a rectangle on a screen with a label, that takes clicks when active and visible.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.*;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    protected int width;
    protected int height;
    private int x;
    private int y;
    private Component message;
    public boolean active = true;
    public boolean visible = true;
    protected float alpha = 1.0F;
    private boolean focused;

    public AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }

    public final void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { if (visible) renderWidget(guiGraphics, mouseX, mouseY, partialTick); }
    protected abstract void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);
    protected abstract void updateWidgetNarration(NarrationElementOutput narrationElementOutput);
    protected void defaultButtonNarrationText(NarrationElementOutput narrationElementOutput) {}
    protected void renderScrollingString(GuiGraphics guiGraphics, Font font, int width, int color) {
        // Centres the label without the clipping or scrolling of long text that the real widget
        // does.
        guiGraphics.drawCenteredString(font, message.getString(), x + this.width / 2, y + (height - 8) / 2, color);
    }

    public void onClick(double mouseX, double mouseY) {}
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!active || !visible || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        // No click sound is played here, unlike the real widget.
        onClick(mouseX, mouseY);
        return true;
    }

    /**
     * Hover is not tracked, so this reflects focus only.
     */
    public boolean isHoveredOrFocused() { return focused; }
    public void setMessage(Component message) { this.message = message; }
    public Component getMessage() { return message; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public boolean isVisible() { return visible; }
    public boolean isFocused() { return focused; }
    public void setFocused(boolean focused) { this.focused = focused; }
}
