// Stand-in for Minecraft 1.21.1 AbstractClientPlayer: a player as the client sees it, in sync with its server player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;

public abstract class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
    public final ServerPlayer serverPlayer;
    private Inventory inventory;
    protected AbstractClientPlayer(ClientLevel level, ServerPlayer serverPlayer) { super(level, serverPlayer.getScoreboardName(), serverPlayer.getUUID()); this.serverPlayer = serverPlayer; }
    public boolean isCreative() { return serverPlayer.isCreative(); }
    /**
     * Shares the server item list; Minecraft's client inventory is separate.
     */
    public Inventory getInventory() { return inventory == null ? inventory = new Inventory(this, serverPlayer.getInventory().items) : inventory; }
}
