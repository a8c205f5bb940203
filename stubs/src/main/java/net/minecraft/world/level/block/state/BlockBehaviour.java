// Stand-in for Minecraft 1.21.1 BlockBehaviour: what a block does when used or replaced.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {}
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }
    /**
     * Ignores every setting, so colour, sound and strength have no effect here.
     */
    public static class Properties {
        public static Properties of() { return new Properties(); }
        public Properties mapColor(MapColor color) { return this; }
        public Properties sound(SoundType sound) { return this; }
        public Properties strength(float strength) { return this; }
    }
}
