// Stand-in for Minecraft 1.21.1 SavedData: world data saved by name.
package net.minecraft.world.level.saveddata;

import java.util.function.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.datafix.DataFixTypes;

public abstract class SavedData {
    public abstract CompoundTag save(CompoundTag tag, HolderLookup.Provider registries);
    /**
     * Nothing here clears dirty; Minecraft resets it after saving.
     */
    private boolean dirty;
    public void setDirty() { dirty = true; }
    public boolean isDirty() { return dirty; }
    public record Factory<T extends SavedData>(Supplier<T> constructor, BiFunction<CompoundTag, HolderLookup.Provider, T> deserializer, DataFixTypes type) {}
}
