// Stand-in for Minecraft 1.21.1 LocalPlayer: the player at this client.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) { super(level, serverPlayer); }
    /**
     * Closes the server container directly instead of sending a packet.
     */
    public void closeContainer() { serverPlayer.closeContainer(); super.closeContainer(); Minecraft.getInstance().setScreen(null); }
}
