/*
 * Reworks the pause menu so its options button opens Display.UI.Screens.PokeOption instead. After
 * the parent builds its widgets, the button whose label matches the translated menu.options text
 * is replaced by one with the same label and bounds.
 */
package brasarel;

import java.util.ArrayList;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.network.chat.Component;

// 替换原版暂停菜单：Options... 打开 BrasaRel 的设置
public class ProcessClientClosure extends PauseScreen {

    public ProcessClientClosure(Process.Client client, boolean showPauseMenu) {
        super(showPauseMenu);
    }

    @Override
    protected void init() {
        super.init();
        // Iterates a copy because removing and adding widgets changes children() during the loop.
        for (GuiEventListener child : new ArrayList<>(this.children())) {
            if (child instanceof Button button && button.getMessage().getString().equals(Component.translatable("menu.options").getString())) {
                this.removeWidget(button);
                this.addRenderableWidget(Button.builder(button.getMessage(),
                                c -> this.minecraft.setScreen(new Display.UI.Screens.PokeOption(this, this.minecraft.options)))
                        .bounds(button.getX(), button.getY(), button.getWidth(), button.getHeight()).build());
            }
        }
    }
}
