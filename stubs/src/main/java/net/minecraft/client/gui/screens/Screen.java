// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.screens.Screen: a screen with widgets; clicks go to its children, keys and characters to the focused one.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable {
    protected final Component title;
    public final List<Renderable> renderables = new ArrayList<>();
    private final List<GuiEventListener> children = new ArrayList<>();
    private GuiEventListener focused;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }
    public Minecraft getMinecraft() { return minecraft; }
    public List<? extends GuiEventListener> children() { return children; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft; this.font = minecraft.font; this.width = width; this.height = height;
        clearWidgets();
        init();
    }
    protected void init() {}

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T addRenderableWidget(T widget) { renderables.add(widget); return addWidget(widget); }
    protected <T extends GuiEventListener & NarratableEntry> T addWidget(T listener) { children.add(listener); return listener; }
    protected void removeWidget(GuiEventListener listener) { if (listener instanceof Renderable r) renderables.remove(r); children.remove(listener); }
    protected void clearWidgets() { renderables.clear(); children.clear(); focused = null; }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        for (Renderable r : renderables) r.render(guiGraphics, mouseX, mouseY, partialTick);
    }
    /**
     * Draws nothing here, whereas Minecraft's Screen paints a blurred or darkened background
     * behind the widgets.
     */
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {}

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : children)
            if (child.mouseClicked(mouseX, mouseY, button)) {
                if (focused != child) { if (focused != null) focused.setFocused(false); child.setFocused(true); focused = child; }
                return true;
            }
        return false;
    }
    /**
     * Escape closes the screen as in Minecraft, but any other key goes straight to the focused
     * child, with none of Minecraft's Tab or arrow-key focus moves.
     */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && shouldCloseOnEsc()) { onClose(); return true; }
        return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
    }
    public boolean charTyped(char codePoint, int modifiers) { return focused != null && focused.charTyped(codePoint, modifiers); }
    public boolean shouldCloseOnEsc() { return true; }
    public void onClose() { minecraft.setScreen(null); }

    public void tick() {}
    public void removed() {}
    public boolean isPauseScreen() { return true; }
}
