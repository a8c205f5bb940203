// Stand-in for Minecraft 1.21.1 Level: blocks, block entities and entities by position and id.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.client.main.Main;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelReader {
    public final boolean isClientSide;
    public final RandomSource random;
    protected final Map<BlockPos, BlockState> blocks;
    protected final Map<BlockPos, BlockEntity> blockEntities;
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    protected Level(boolean isClientSide, long seed, Level shown) {
        this.isClientSide = isClientSide; this.random = RandomSource.create(seed);
        this.blocks = shown == null ? new HashMap<>() : shown.blocks;
        this.blockEntities = shown == null ? new HashMap<>() : shown.blockEntities;
    }
    public boolean isClientSide() { return isClientSide; }
    public RandomSource getRandom() { return random; }
    /**
     * Gives an empty registry access, not the world's registries.
     */
    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
    /**
     * Always true, where Minecraft checks that the chunk is loaded.
     */
    public boolean isLoaded(BlockPos pos) { return true; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    /**
     * Ignores the flags: no neighbour updates, client sync or light changes as in Minecraft.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        Main.log("block set " + pos + " " + state);
        if (!isClientSide) old.onRemove(this, pos, state, false);
        if (state.getBlock() instanceof EntityBlock block && getBlockEntity(pos) == null) {
            BlockEntity blockEntity = block.newBlockEntity(pos, state);
            if (blockEntity != null) setBlockEntity(blockEntity);
        }
        return true;
    }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockEntity blockEntity) { blockEntity.setLevel(this); blockEntities.put(blockEntity.getBlockPos(), blockEntity); }
    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }
    public boolean addFreshEntity(Entity entity) { entities.put(entity.getId(), entity); Main.log("entity added " + entity); return true; }
    public Entity getEntity(int id) { return entities.get(id); }
    /**
     * Only logs; Minecraft plays the sound to nearby players.
     */
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Main.log("sound " + sound.getLocation() + " at " + Math.round(x) + " " + Math.round(y) + " " + Math.round(z));
    }
}
