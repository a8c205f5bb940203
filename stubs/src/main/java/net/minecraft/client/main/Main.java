// Stand-in host for the Minecraft client: loads the mod, plays single-player, and takes the local player's input from a console, one command a line.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.pixelmonmod.pixelmon.api.pokemon.*;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;

public class Main {
    public static final String NAME = "Player";
    public static MinecraftServer server;

    /**
     * Takes the first argument as a world seed, then runs one console command per line until input
     * ends; Minecraft's Main instead parses launcher options and opens the game window.
     */
    public static void main(String[] args) throws Exception {
        newWorld(args.length > 0 ? Long.parseLong(args[0]) : 0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) exec(line);
    }
    public static void log(String line) { System.out.println(line); }
    public static void newWorld(long seed) throws Exception {
        ModLoader.load();
        StorageProxy.clear();
        Minecraft.getInstance().setScreen(null);
        server = new MinecraftServer(seed, new CompoundTag(), Map.of());
        connect(server.login(NAME));
    }
    static void restart() {
        Minecraft.getInstance().setScreen(null);
        CompoundTag save = server.save();
        server = new MinecraftServer(server.getSeed(), save, new HashMap<>(server.overworld().getBlocks()));
        connect(server.overworld().players().stream().filter(p -> p.getScoreboardName().equals(NAME)).findFirst().orElseThrow());
    }
    static void connect(ServerPlayer player) {
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel(server.overworld(), server.getSeed());
        mc.player = new LocalPlayer(mc.level, player);
        mc.level.addPlayer(mc.player);
    }
    public static void exec(String line) {
        line = line.strip();
        if (line.isEmpty() || line.startsWith("#")) return;
        log("> " + line);
        String[] a = line.split("\\s+");
        Minecraft mc = Minecraft.getInstance();
        ServerPlayer player = mc.player.serverPlayer;
        ServerLevel level = server.overworld();
        try {
            switch (a[0]) {
                case "join" -> server.login(a[1]);
                case "op" -> player.setPermissionLevel(4);
                case "deop" -> player.setPermissionLevel(0);
                case "gamemode" -> player.setGameMode(a[1].equals("creative"));
                case "give" -> { player.getInventory().setItem(player.getInventory().selected, new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1)); log("main hand: " + player.getMainHandItem()); }
                case "pokegive" -> {
                    Pokemon pokemon = PokemonFactory.create(PixelmonSpecies.get(a[1]).orElseThrow(() -> new IllegalArgumentException("unknown species " + a[1])));
                    if (a.length > 2) pokemon.setHealth(Integer.parseInt(a[2]));
                    log(StorageProxy.getPartyNow(player).add(pokemon) ? "party got " + pokemon : "party full");
                }
                case "givemoney" -> { PlayerPartyStorage party = StorageProxy.getPartyNow(player); party.setBalance(party.getBalance().intValue() + Integer.parseInt(a[1])); log("balance " + party.getBalance()); }
                case "place" -> level.setBlock(pos(a, 2), block(a[1]).defaultBlockState(), 3);
                case "break" -> { BlockState state = level.getBlockState(pos(a, 1)); state.getBlock().onDestroyedByPlayer(state, level, pos(a, 1), player, true, null); }
                case "use" -> level.getBlockState(pos(a, 1)).useWithoutItem(level, player, new BlockHitResult(pos(a, 1)));
                case "useitem" -> {
                    Item item = player.getMainHandItem().getItem();
                    if (a.length > 1) item.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(pos(a, 1))));
                    else { item.use(mc.level, mc.player, InteractionHand.MAIN_HAND); item.use(level, player, InteractionHand.MAIN_HAND); }
                }
                case "esc" -> mc.esc();
                case "click" -> mc.click(line.substring(6));
                case "clickat" -> mc.clickAt(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
                case "type" -> mc.type(line.substring(5));
                case "key" -> mc.key(Integer.parseInt(a[1]));
                case "slot" -> {
                    ItemStack stack = new ItemStack(item(a[2]), Integer.parseInt(a[3]));
                    mc.player.containerMenu.getSlot(Integer.parseInt(a[1])).set(stack);
                    player.containerMenu.getSlot(Integer.parseInt(a[1])).set(stack.copy());
                }
                case "hit" -> log("hit " + (((Mob) level.getEntity(Integer.parseInt(a[1]))).doHurtTarget(player) ? "landed" : "missed"));
                case "kill" -> level.getEntity(Integer.parseInt(a[1])).kill();
                case "screen" -> log(mc.describeScreen());
                case "show" -> show(mc.player, player);
                case "world" -> world(level);
                case "restart" -> restart();
                default -> {
                    if (line.startsWith("/")) server.performCommand(player, line.substring(1));
                    else log("unknown command " + a[0]);
                }
            }
            mc.tick();
        } catch (RuntimeException e) {
            log("error: " + e);
        }
    }
    private static BlockPos pos(String[] a, int i) { return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2])); }
    private static Item item(String id) { return Optional.ofNullable(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id))).orElseThrow(() -> new IllegalArgumentException("unknown item " + id)); }
    private static Block block(String id) { return Optional.ofNullable(BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id))).orElseThrow(() -> new IllegalArgumentException("unknown block " + id)); }
    private static void show(LocalPlayer local, ServerPlayer player) {
        log("hand: " + player.getMainHandItem());
        StringBuilder b = new StringBuilder("inventory:");
        for (int i = 0; i < 36; i++) if (!player.getInventory().getItem(i).isEmpty()) b.append(" ").append(i).append("=").append(player.getInventory().getItem(i));
        b.append("\nender chest:");
        for (int i = 0; i < 27; i++) if (!player.getEnderChestInventory().getItem(i).isEmpty()) b.append(" ").append(i).append("=").append(player.getEnderChestInventory().getItem(i));
        PlayerPartyStorage party = StorageProxy.getPartyNow(player);
        b.append("\nparty:");
        for (int i = 0; i < 6; i++) if (party.get(i) != null) b.append(" ").append(i).append("=").append(party.get(i));
        b.append("\nbalance: ").append(party.getBalance()).append("\ndata: ").append(player.saveWithoutId(new CompoundTag()).getCompound("neoforge:attachments"));
        if (local.containerMenu != null) {
            b.append("\ncontainer:");
            for (int i = 0; i < local.containerMenu.slots.size(); i++) if (!local.containerMenu.getSlot(i).getItem().isEmpty()) b.append(" ").append(i).append("=").append(local.containerMenu.getSlot(i).getItem());
        }
        log(b.toString());
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void world(ServerLevel level) {
        for (Entity entity : level.getAllEntities()) {
            MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
            EntityRenderer renderer = ModLoader.ENTITY_RENDERERS.get(entity.getType());
            if (renderer != null) renderer.render(entity, 0, 0, new PoseStack(), buffer, 15728880);
            log("entity " + entity + " " + entity.saveWithoutId(new CompoundTag()) + (buffer.drawn.isEmpty() ? "" : " drawn: " + buffer.drawn));
        }
        for (Map.Entry<BlockPos, BlockState> e : level.getBlocks().entrySet()) {
            BlockEntity be = level.getBlockEntity(e.getKey());
            log("block " + e.getKey() + " " + e.getValue() + (be == null ? "" : " " + be.saveWithId(level.registryAccess())));
        }
    }
}
