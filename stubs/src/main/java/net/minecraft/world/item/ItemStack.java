// Stand-in for Minecraft 1.21.1 ItemStack: an item and a count; a count below 1 is empty.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    /**
     * Both directions throw here, unlike Minecraft, whose codec writes and reads a count-prefixed
     * list of stacks.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, List<ItemStack>> OPTIONAL_LIST_STREAM_CODEC = StreamCodec.of(
            (buf, list) -> { throw new UnsupportedOperationException("items are not written by the in-memory connection"); },
            buf -> { throw new UnsupportedOperationException("items are not read by the in-memory connection"); });
    private final Item item;
    private int count;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int amount) { count -= amount; }
    public void grow(int amount) { count += amount; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }
    public Tag save(HolderLookup.Provider registries) { return save(registries, new CompoundTag()); }
    public Tag save(HolderLookup.Provider registries, Tag tag) {
        if (isEmpty()) throw new IllegalStateException("Cannot encode empty ItemStack");
        ((CompoundTag) tag).putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        ((CompoundTag) tag).putInt("count", count);
        return tag;
    }
    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        Item item = tag.contains("id") ? BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))) : null;
        return item == null ? EMPTY : new ItemStack(item, tag.getInt("count"));
    }
    public String toString() { return getCount() + " " + getItem(); }
}
