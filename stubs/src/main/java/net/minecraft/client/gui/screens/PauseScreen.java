// Stand-in for Minecraft 1.21.1 net.minecraft.client.gui.screens.PauseScreen: the Escape menu, with "Back to Game" and "Options...".
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
    private final boolean showPauseMenu;

    public PauseScreen(boolean showPauseMenu) { super(Component.translatable(showPauseMenu ? "menu.game" : "menu.paused")); this.showPauseMenu = showPauseMenu; }

    protected void init() {
        if (!showPauseMenu) return;
        // Only two buttons here; the real menu also has advancements, statistics, quit and more.
        addRenderableWidget(Button.builder(Component.translatable("menu.returnToGame"), b -> minecraft.setScreen(null)).bounds(width / 2 - 102, height / 4 + 8, 204, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.options"), b -> minecraft.setScreen(new OptionsScreen(this, minecraft.options))).bounds(width / 2 - 102, height / 4 + 56, 98, 20).build());
    }
}
