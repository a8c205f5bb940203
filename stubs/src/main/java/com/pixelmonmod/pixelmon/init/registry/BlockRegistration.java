// Stand-in for Pixelmon's block registration: the trade machine block and its block entity type.
package com.pixelmonmod.pixelmon.init.registry;

import com.pixelmonmod.pixelmon.blocks.tileentity.TradeMachineTileEntity;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class BlockRegistration {
    public static final Block TRADE_MACHINE = Registry.register(BuiltInRegistries.BLOCK, "pixelmon:trade_machine", new TradeMachineBlock());
    public static final BlockEntityType<TradeMachineTileEntity> TRADE_MACHINE_TYPE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, "pixelmon:trade_machine",
            BlockEntityType.Builder.of(TradeMachineTileEntity::new, TRADE_MACHINE).build(null));
    static class TradeMachineBlock extends Block implements EntityBlock {
        TradeMachineBlock() { super(BlockBehaviour.Properties.of()); }
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new TradeMachineTileEntity(pos, state); }
    }
}
