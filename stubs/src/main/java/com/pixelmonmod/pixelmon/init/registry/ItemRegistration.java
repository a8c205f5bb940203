// Stand-in for Pixelmon's ItemRegistration: the Pixelmon items the mod names, registered as pixelmon:*.
package com.pixelmonmod.pixelmon.init.registry;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public class ItemRegistration {
    public static final Supplier<Item> RARE_CANDY = item("rare_candy"), WATER_STONE = item("water_stone"), THUNDER_STONE = item("thunder_stone"),
            FIRE_STONE = item("fire_stone"), SUN_STONE = item("sun_stone"), MOON_STONE = item("moon_stone"), DAWN_STONE = item("dawn_stone"), POKE_BALL = item("poke_ball");
    /**
     * Each item is a plain Item without the real items' behaviour.
     */
    private static Supplier<Item> item(String id) { Item item = Registry.register(BuiltInRegistries.ITEM, "pixelmon:" + id, new Item(new Item.Properties())); return () -> item; }
}
