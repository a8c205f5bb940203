// Stand-in for Minecraft 1.21.1 SpawnEggItem: used on a block, spawns its mob on top of it.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
    public SpawnEggItem(Properties properties) { super(properties); }
    /**
     * Always null, unlike Minecraft, which gives the egg's entity type.
     */
    public EntityType<?> getType(ItemStack stack) { return null; }
    public InteractionResult useOn(UseOnContext context) {
        if (context.getLevel().isClientSide()) return InteractionResult.SUCCESS;
        BlockPos pos = context.getClickedPos();
        Entity entity = getType(context.getItemInHand()).create(context.getLevel());
        entity.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
        context.getLevel().addFreshEntity(entity);
        if (!context.getPlayer().isCreative()) context.getItemInHand().shrink(1);
        return InteractionResult.CONSUME;
    }
}
