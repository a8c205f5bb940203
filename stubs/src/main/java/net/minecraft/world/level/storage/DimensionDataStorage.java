// Stand-in for Minecraft 1.21.1 DimensionDataStorage: saved data by name, read from the save's tags.
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final CompoundTag saved;
    public DimensionDataStorage(CompoundTag saved) { this.saved = saved; }
    @SuppressWarnings("unchecked") public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, n -> saved.contains(n) ? factory.deserializer().apply(saved.getCompound(n).getCompound("data"), RegistryAccess.EMPTY) : factory.constructor().get());
    }
    public void set(String name, SavedData data) { cache.put(name, data); }
    /**
     * Returns a tag of all saved data rather than writing one file per name as Minecraft does.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        saved.getAllKeys().forEach(name -> tag.put(name, saved.get(name)));
        cache.forEach((name, data) -> { if (!data.isDirty()) return; CompoundTag file = new CompoundTag(); file.put("data", data.save(new CompoundTag(), RegistryAccess.EMPTY)); tag.put(name, file); });
        return tag;
    }
}
