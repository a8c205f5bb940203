// Stand-in for NeoForge's PayloadRegistrar: the handlers of each payload type, by direction.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> TO_SERVER = new HashMap<>(), TO_CLIENT = new HashMap<>();
    /**
     * Ignores the version; NeoForge rejects a peer whose version differs.
     */
    public PayloadRegistrar(String version) {}
    public PayloadRegistrar versioned(String version) { return new PayloadRegistrar(version); }
    /**
     * Keeps no codec; NeoForge encodes payloads with it.
     */
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) { return register(TO_SERVER, type, handler); }
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) { return register(TO_CLIENT, type, handler); }
    private PayloadRegistrar register(Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> map, CustomPacketPayload.Type<?> type, IPayloadHandler<?> handler) {
        if (TO_SERVER.containsKey(type) || TO_CLIENT.containsKey(type)) throw new IllegalStateException("Payload " + type.id() + " is already registered");
        map.put(type, handler);
        return this;
    }
}
