// Stand-in for Minecraft 1.21.1 Inventory: a player's 36 slots, slot 0 in the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items;
    public final Player player;
    public int selected;
    public Inventory(Player player) { this(player, NonNullList.withSize(36, ItemStack.EMPTY)); }
    public Inventory(Player player, NonNullList<ItemStack> items) { this.player = player; this.items = items; }
    public ItemStack getSelected() { return items.get(selected); }
    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack slot = items.get(i);
            // Merges by item alone with a fixed limit of 64; Minecraft also matches components and
            // uses each stack's own max size.
            if (!slot.isEmpty() && slot.getItem() == stack.getItem() && slot.getCount() < 64) { int n = Math.min(64 - slot.getCount(), stack.getCount()); slot.grow(n); stack.shrink(n); }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) if (items.get(i).isEmpty()) { items.set(i, stack.copy()); stack.setCount(0); }
        return stack.isEmpty();
    }
}
