// Stand-in for Mojang's DataFixerUpper MapCodec: one named field of a CompoundTag.
package com.mojang.serialization;

import java.util.function.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.nbt.*;

public abstract class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) { this.name = name; this.codec = codec; }
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
    public void encode(A value, CompoundTag map) { map.put(name, codec.encode(value)); }
    /**
     * Works on CompoundTag directly; the real one uses DynamicOps.
     */
    public A decode(CompoundTag map) { return codec.decode(map.get(name)); }
}
