// Stand-in for NeoForge's AttachmentType: data kept on an entity, saved through its codec.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

public final class AttachmentType<T> {
    private final Supplier<T> defaultValueSupplier;
    private final Codec<T> serializer;
    private final boolean copyOnDeath;
    private AttachmentType(Builder<T> builder) { defaultValueSupplier = builder.defaultValueSupplier; serializer = builder.serializer; copyOnDeath = builder.copyOnDeath; }
    public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) { return new Builder<>(defaultValueSupplier); }
    public T createDefault() { return defaultValueSupplier.get(); }
    public Codec<T> serializer() { return serializer; }
    public boolean copyOnDeath() { return copyOnDeath; }
    public static class Builder<T> {
        private final Supplier<T> defaultValueSupplier;
        private Codec<T> serializer;
        private boolean copyOnDeath;
        private Builder(Supplier<T> defaultValueSupplier) { this.defaultValueSupplier = defaultValueSupplier; }
        /**
         * Keeps the bare codec, whereas NeoForge wraps it in an attachment serializer.
         */
        public Builder<T> serialize(Codec<T> codec) { serializer = codec; return this; }
        /**
         * Skips NeoForge's check that a serializer was set first.
         */
        public Builder<T> copyOnDeath() { copyOnDeath = true; return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
