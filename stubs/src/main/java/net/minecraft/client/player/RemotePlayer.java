// Stand-in for Minecraft 1.21.1 RemotePlayer: another player seen by the client.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

public class RemotePlayer extends AbstractClientPlayer {
    public RemotePlayer(ClientLevel level, ServerPlayer serverPlayer) { super(level, serverPlayer); }
}
