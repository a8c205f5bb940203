// Stand-in for Minecraft 1.21.1 FriendlyByteBuf: a heap byte buffer with the game's helpers.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }
    public FriendlyByteBuf writeBlockPos(BlockPos pos) { writeInt(pos.getX()); writeInt(pos.getY()); writeInt(pos.getZ()); return this; }
    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }
    /**
     * The length prefix is a four-byte int, while Minecraft writes a VarInt.
     */
    public FriendlyByteBuf writeUtf(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); writeInt(b.length); writeBytes(b); return this; }
    /**
     * maxLength is ignored, while Minecraft throws on a longer string.
     */
    public String readUtf(int maxLength) { byte[] b = new byte[readInt()]; readBytes(b); return new String(b, StandardCharsets.UTF_8); }
}
