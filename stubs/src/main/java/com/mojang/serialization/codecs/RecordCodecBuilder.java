// Stand-in for Mojang's DataFixerUpper RecordCodecBuilder: a record codec over CompoundTag fields.
package com.mojang.serialization.codecs;

import java.util.function.*;
import com.mojang.datafixers.*;
import com.mojang.datafixers.kinds.*;
import com.mojang.serialization.*;
import net.minecraft.nbt.*;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final BiConsumer<O, CompoundTag> encoder;
    private final Function<CompoundTag, F> decoder;

    private RecordCodecBuilder(BiConsumer<O, CompoundTag> encoder, Function<CompoundTag, F> decoder) { this.encoder = encoder; this.decoder = decoder; }
    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) { return (RecordCodecBuilder<O, F>) box; }
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>((o, map) -> codec.encode(getter.apply(o), map), codec::decode); }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> record = unbox(builder.apply(new Instance<>()));
        return new Codec<>() {
            public Tag encode(O value) { CompoundTag map = new CompoundTag(); record.encoder.accept(value, map); return map; }
            // A tag that is not a CompoundTag throws ClassCastException here, where the real codec
            // returns an error result.
            public O decode(Tag tag) { return record.decoder.apply((CompoundTag) tag); }
        };
    }

    public static final class Mu<O> implements K1 {}

    public static final class Instance<O> implements Applicative<Mu<O>, Instance.Mu<O>> {
        public static final class Mu<O> implements Applicative.Mu {}

        /**
         * Only one-field groups exist here; the real Instance groups up to sixteen.
         */
        public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) { return new Products.P1<>(t1); }

        @Override
        public <T, R> App<RecordCodecBuilder.Mu<O>, R> map(Function<? super T, ? extends R> func, App<RecordCodecBuilder.Mu<O>, T> ts) {
            RecordCodecBuilder<O, T> field = unbox(ts);
            return new RecordCodecBuilder<>(field.encoder, map -> func.apply(field.decoder.apply(map)));
        }
    }
}
