// Stand-in for Minecraft 1.21.1 ServerLevel: the server's overworld.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * One level keeps all blocks and entities in plain maps, where Minecraft splits them into chunks
 * that load and unload.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    final List<ServerPlayer> players = new ArrayList<>();
    public ServerLevel(MinecraftServer server, long seed, DimensionDataStorage dataStorage) {
        super(false, seed, null);
        this.server = server; this.dataStorage = dataStorage;
    }
    public MinecraftServer getServer() { return server; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public List<ServerPlayer> players() { return players; }
    public Collection<Entity> getAllEntities() { return entities.values(); }
    public Map<BlockPos, BlockState> getBlocks() { return blocks; }
    public Collection<BlockEntity> getBlockEntities() { return blockEntities.values(); }
    public void removeEntity(Entity entity) { if (entities.remove(entity.getId()) != null) Main.log("entity removed " + entity); }
}
