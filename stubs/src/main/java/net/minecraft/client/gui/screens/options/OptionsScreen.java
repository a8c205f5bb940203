// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.screens.options.OptionsScreen: the options screen, with only its "Done" button.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class OptionsScreen extends Screen {
    private final Screen lastScreen;

    public OptionsScreen(Screen lastScreen, Options options) { super(Component.translatable("options.title")); this.lastScreen = lastScreen; }

    /**
     * Only Done is added; Minecraft's options screen also has its sliders and settings buttons.
     */
    protected void init() { addRenderableWidget(Button.builder(Component.translatable("gui.done"), b -> onClose()).bounds(width / 2 - 100, height / 6 + 168, 200, 20).build()); }
    public void onClose() { minecraft.setScreen(lastScreen); }
}
