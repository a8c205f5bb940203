// Stand-in for Mojang's DataFixerUpper Codec: encodes a value to an NBT tag and back.
package com.mojang.serialization;

import net.minecraft.nbt.*;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
        public Tag encode(Integer value) { return IntTag.valueOf(value); }
        public Integer decode(Tag tag) { return ((IntTag) tag).getAsInt(); }
    };

    Tag encode(A value);
    A decode(Tag tag);
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this) {}; }
}
