// Stand-in for Minecraft 1.21.1 Items: the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Blocks;

public class Items {
    /**
     * Minecraft uses AirItem for air, not a plain BlockItem.
     */
    public static final Item AIR = item("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    public static final Item CHEST = item("chest", new BlockItem(Blocks.CHEST, new Item.Properties()));
    public static final Item DIAMOND = item("diamond", new Item(new Item.Properties()));
    public static final Item EMERALD = item("emerald", new Item(new Item.Properties()));
    public static final Item COOKIE = item("cookie", new Item(new Item.Properties()));
    public static final Item APPLE = item("apple", new Item(new Item.Properties()));
    public static final Item EXPERIENCE_BOTTLE = item("experience_bottle", new Item(new Item.Properties()));
    public static final Item MILK_BUCKET = item("milk_bucket", new Item(new Item.Properties()));
    private static Item item(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, id, item); }
}
