// Stand-in for Minecraft 1.21.1 ChestBlockEntity: 27 slots saved as "Items".
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity implements LidBlockEntity, Container {
    private NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
    public ChestBlockEntity(BlockPos pos, BlockState state) { this(BlockEntityType.CHEST, pos, state); }
    protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    protected NonNullList<ItemStack> getItems() { return items; }
    public int getContainerSize() { return 27; }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); setChanged(); }
    /**
     * Always saves the items; Minecraft saves a pending loot table instead when the chest has one.
     */
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        PlayerEnderChestContainer slots = new PlayerEnderChestContainer();
        for (int i = 0; i < 27; i++) slots.setItem(i, items.get(i));
        tag.put("Items", slots.createTag(registries));
    }
    /**
     * Reads no loot table, unlike Minecraft.
     */
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        PlayerEnderChestContainer slots = new PlayerEnderChestContainer();
        slots.fromTag(tag.getList("Items", 10), registries);
        for (int i = 0; i < 27; i++) items.set(i, slots.getItem(i));
    }
}
