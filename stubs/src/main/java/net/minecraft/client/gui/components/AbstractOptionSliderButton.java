// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.components.AbstractOptionSliderButton: a slider for an option screen.
package net.minecraft.client.gui.components;

import net.minecraft.client.Options;
import net.minecraft.network.chat.Component;

public abstract class AbstractOptionSliderButton extends AbstractSliderButton {
    protected AbstractOptionSliderButton(Options options, int x, int y, int width, int height, double value) { super(x, y, width, height, Component.empty(), value); }
}
