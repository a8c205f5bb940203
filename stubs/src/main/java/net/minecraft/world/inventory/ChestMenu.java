// Stand-in for Minecraft 1.21.1 ChestMenu: chest rows above the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private final int containerRows;
    public ChestMenu(MenuType<?> type, int id, Inventory playerInventory, Container container, int rows) {
        super(type, id);
        checkContainerSize(container, rows * 9);
        this.containerRows = rows;
        for (int i = 0; i < rows * 9; i++) addSlot(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        for (int i = 9; i < 36; i++) addSlot(new Slot(playerInventory, i, 8 + i % 9 * 18, 31 + rows * 18 + i / 9 * 18));
        for (int i = 0; i < 9; i++) addSlot(new Slot(playerInventory, i, 8 + i * 18, 89 + rows * 18));
    }
    public static ChestMenu threeRows(int id, Inventory playerInventory) { return threeRows(id, playerInventory, new SimpleContainer(27)); }
    public static ChestMenu threeRows(int id, Inventory playerInventory, Container container) { return new ChestMenu(MenuType.GENERIC_9x3, id, playerInventory, container, 3); }
    public int getRowCount() { return containerRows; }
    /**
     * Always true; Minecraft asks the container.
     */
    public boolean stillValid(Player player) { return true; }
    /**
     * Moves nothing; Minecraft shift-moves the stack between chest and player slots.
     */
    public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
}
