// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.components.AbstractButton: a widget that runs onPress() when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    public abstract void onPress();
    public void onClick(double mouseX, double mouseY) { onPress(); }
    /**
     * Draws only the label, without the button background the real widget draws.
     */
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderScrollingString(guiGraphics, Minecraft.getInstance().font, 2, active ? 16777215 : 10526880);
    }
}
