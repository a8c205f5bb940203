// Stand-in for Minecraft 1.21.1 MinecraftServer: the integrated server, started from a save kept in memory.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

/**
 * Builds its world from one in-memory tag, and save() writes the same keys back, where Minecraft
 * reads and writes level files on disk; the constructor fills blocks, block entities and entities
 * before posting the command and starting events.
 */
public class MinecraftServer {
    private final long seed;
    private final ServerLevel overworld;
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public MinecraftServer(long seed, CompoundTag save, Map<BlockPos, BlockState> blocks) {
        this.seed = seed;
        overworld = new ServerLevel(this, seed, new DimensionDataStorage(save.getCompound("data")));
        overworld.getBlocks().putAll(blocks);
        ListTag blockEntities = save.getList("block_entities", 10);
        for (int i = 0; i < blockEntities.size(); i++) {
            CompoundTag tag = blockEntities.getCompound(i);
            BlockPos pos = new BlockPos(tag.getInt("x"), tag.getInt("y"), tag.getInt("z"));
            overworld.setBlockEntity(BlockEntity.loadStatic(pos, overworld.getBlockState(pos), tag, overworld.registryAccess()));
        }
        ListTag entities = save.getList("entities", 10);
        for (int i = 0; i < entities.size(); i++) {
            Entity entity = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(entities.getCompound(i).getString("id"))).create(overworld);
            entity.load(entities.getCompound(i));
            overworld.addFreshEntity(entity);
        }
        Main.log("server starting, seed " + seed);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
        ListTag players = save.getList("players", 10);
        // Saved players rejoin at startup here, where in Minecraft each player logs in over a
        // connection.
        for (int i = 0; i < players.size(); i++) login(players.getCompound(i).getString("Name")).load(players.getCompound(i));
    }
    public long getSeed() { return seed; }
    public ServerLevel overworld() { return overworld; }
    public ServerPlayer login(String name) {
        ServerPlayer player = new ServerPlayer(this, overworld, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        overworld.players().add(player);
        Main.log(name + " joined the game");
        return player;
    }
    public void performCommand(ServerPlayer player, String command) {
        try {
            commands.execute(command, player.createCommandSourceStack());
        } catch (CommandSyntaxException e) {
            player.sendSystemMessage(Component.literal(e.getMessage()));
        }
    }
    public CompoundTag save() {
        CompoundTag save = new CompoundTag();
        save.put("data", overworld.getDataStorage().save());
        ListTag players = new ListTag(), blockEntities = new ListTag(), entities = new ListTag();
        for (ServerPlayer player : overworld.players()) { CompoundTag tag = player.saveWithoutId(new CompoundTag()); tag.putString("Name", player.getScoreboardName()); players.add(tag); }
        for (BlockEntity be : overworld.getBlockEntities()) {
            CompoundTag tag = be.saveWithId(overworld.registryAccess());
            tag.putInt("x", be.getBlockPos().getX()); tag.putInt("y", be.getBlockPos().getY()); tag.putInt("z", be.getBlockPos().getZ());
            blockEntities.add(tag);
        }
        for (Entity entity : overworld.getAllEntities()) { CompoundTag tag = entity.saveWithoutId(new CompoundTag()); tag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString()); entities.add(tag); }
        save.put("players", players); save.put("block_entities", blockEntities); save.put("entities", entities);
        Main.log("server stopped, world saved");
        return save;
    }
}
