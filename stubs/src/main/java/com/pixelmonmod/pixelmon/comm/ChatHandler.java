// Stand-in for Pixelmon's ChatHandler.
package com.pixelmonmod.pixelmon.comm;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class ChatHandler {
    public static void sendChat(Entity player, String key, Object... args) { player.sendSystemMessage(Component.translatable(key, args)); }
}
