// Stand-in for Pixelmon's PCStorage: opening it shows the player's PC.
package com.pixelmonmod.pixelmon.api.storage;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;

public class PCStorage {
    public void open(ServerPlayer player) { Main.log("PC opened for " + player.getScoreboardName()); }
}
