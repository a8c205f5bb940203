// Stand-in for Minecraft 1.21.1 ContainerScreen: the game's screen of a chest menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

public class ContainerScreen extends AbstractContainerScreen<ChestMenu> {
    public ContainerScreen(ChestMenu menu, Inventory playerInventory, Component title) { super(menu, playerInventory, title); }
    /**
     * The height is fixed at 222 pixels here, while Minecraft sizes it by the menu's row count.
     */
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) { guiGraphics.blit(ResourceLocation.withDefaultNamespace("textures/gui/container/generic_54.png"), leftPos, topPos, 0, 0, imageWidth, 222); }
}
