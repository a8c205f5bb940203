// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.components.AbstractSliderButton: a slider whose value (0..1) comes from where it is clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) { super(x, y, width, height, message); this.value = value; }

    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {}
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderScrollingString(guiGraphics, Minecraft.getInstance().font, 2, active ? 16777215 : 10526880);
    }
    /**
     * Only clicks set the value; dragging and arrow keys, which the real slider handles, do
     * nothing here.
     */
    public void onClick(double mouseX, double mouseY) {
        value = Math.max(0.0, Math.min(1.0, (mouseX - (getX() + 4)) / (width - 8)));
        applyValue();
        updateMessage();
    }
    protected abstract void updateMessage();
    protected abstract void applyValue();
}
