// Stand-in for Minecraft's ChestRenderer: the block entity renderer of chests.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.*;

public class ChestRenderer<T extends BlockEntity & LidBlockEntity> implements BlockEntityRenderer<T> {
    public ChestRenderer(BlockEntityRendererProvider.Context context) {}
}
