// Stand-in for Minecraft 1.21.1 Blocks: the vanilla blocks the mod names.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Holds only AIR and CHEST, with default properties, unlike Minecraft.
 */
public class Blocks {
    public static final Block AIR = Registry.register(BuiltInRegistries.BLOCK, "air", new Block(BlockBehaviour.Properties.of()));
    public static final Block CHEST = Registry.register(BuiltInRegistries.BLOCK, "chest", new ChestBlock(BlockBehaviour.Properties.of(), () -> BlockEntityType.CHEST));
}
