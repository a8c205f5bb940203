// Stand-in for NeoForge's PacketDistributor: the integrated server's in-memory connection hands each payload to its handler, unencoded.
package net.neoforged.neoforge.network;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(PayloadRegistrar.TO_SERVER, "server", Minecraft.getInstance().player.serverPlayer, payload, payloads);
    }
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        LocalPlayer local = Minecraft.getInstance().player;
        // Drops the payload for any player but the local one; NeoForge sends it over that player's
        // connection.
        if (local != null && local.serverPlayer == player) deliver(PayloadRegistrar.TO_CLIENT, "client", local, payload, payloads);
    }
    private static void deliver(Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> handlers, String side, Player player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        handle(handlers, side, player, payload);
        for (CustomPacketPayload p : payloads) handle(handlers, side, player, p);
    }
    @SuppressWarnings("unchecked") private static <T extends CustomPacketPayload> void handle(Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> handlers, String side, Player player, T payload) {
        IPayloadHandler<T> handler = (IPayloadHandler<T>) handlers.get(payload.type());
        if (handler == null) throw new IllegalStateException("Payload " + payload.type().id() + " is not registered to the " + side);
        Main.log("payload " + payload.type().id() + " to the " + side);
        handler.handle(payload, new IPayloadContext() {
            public Player player() { return player; }
            // Runs the task at once on the calling thread; NeoForge queues it for the main game
            // thread.
            public CompletableFuture<Void> enqueueWork(Runnable task) { task.run(); return CompletableFuture.completedFuture(null); }
        });
    }
}
