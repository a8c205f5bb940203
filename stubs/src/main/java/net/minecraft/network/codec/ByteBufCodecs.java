// Stand-in for Minecraft 1.21.1 ByteBufCodecs. The in-memory connection hands payloads over unencoded, so tags are not written.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.nbt.CompoundTag;

public interface ByteBufCodecs {
    /**
     * Writes a fixed four-byte int, while Minecraft writes a variable-length VarInt.
     */
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((b, s) -> { byte[] a = s.getBytes(StandardCharsets.UTF_8); b.writeInt(a.length); b.writeBytes(a); },
            b -> b.readCharSequence(b.readInt(), StandardCharsets.UTF_8).toString());
    StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = StreamCodec.of((b, t) -> { throw new UnsupportedOperationException("NBT is not written by the in-memory connection"); },
            b -> { throw new UnsupportedOperationException("NBT is not read by the in-memory connection"); });
}
