// Stand-in for Pixelmon's StorageProxy: each player's party and PC in the running world.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public class StorageProxy {
    /**
     * Storages are held in memory only, created empty and never saved.
     */
    private static final Map<UUID, PlayerPartyStorage> PARTIES = new HashMap<>();
    private static final Map<UUID, PCStorage> PCS = new HashMap<>();
    public static PlayerPartyStorage getPartyNow(ServerPlayer player) { return getPartyNow(player.getUUID()); }
    public static PlayerPartyStorage getPartyNow(UUID uuid) { return PARTIES.computeIfAbsent(uuid, PlayerPartyStorage::new); }
    public static PCStorage getPCForPlayerNow(ServerPlayer player) { return PCS.computeIfAbsent(player.getUUID(), u -> new PCStorage()); }
    public static void clear() { PARTIES.clear(); PCS.clear(); }
}
