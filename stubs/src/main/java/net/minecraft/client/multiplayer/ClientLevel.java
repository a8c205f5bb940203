// Stand-in for Minecraft 1.21.1 ClientLevel: the client's view of the server level, kept in sync at once.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.player.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel serverLevel;
    private final Map<UUID, AbstractClientPlayer> clientPlayers = new HashMap<>();
    public ClientLevel(ServerLevel serverLevel, long seed) { super(true, seed, serverLevel); this.serverLevel = serverLevel; }
    public void addPlayer(AbstractClientPlayer player) { clientPlayers.put(player.getUUID(), player); }
    /**
     * Mirrors the server level's players on each call, where Minecraft's client level holds only
     * players the server has sent.
     */
    public List<AbstractClientPlayer> players() {
        List<AbstractClientPlayer> list = new ArrayList<>();
        for (ServerPlayer p : serverLevel.players()) list.add(clientPlayers.computeIfAbsent(p.getUUID(), u -> new RemotePlayer(this, p)));
        return list;
    }
}
