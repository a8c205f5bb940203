// Stand-in for Pixelmon's TradeMachineTileEntity: counts the players registered to trade.
package com.pixelmonmod.pixelmon.blocks.tileentity;

import com.pixelmonmod.pixelmon.init.registry.BlockRegistration;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TradeMachineTileEntity extends BlockEntity {
    public int playerCount;
    public TradeMachineTileEntity(BlockPos pos, BlockState state) { super(BlockRegistration.TRADE_MACHINE_TYPE, pos, state); }
    public void registerPlayer(ServerPlayer player) { playerCount++; Main.log("trade machine at " + worldPosition + " registered " + player.getScoreboardName() + " (" + playerCount + "/2)"); }
}
