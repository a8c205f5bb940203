// Stand-in for Minecraft 1.21.1 Registry: ids to values, one per registry key.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; ALL.put(key, this); }
    @SuppressWarnings("unchecked") public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) ALL.get(key); }
    public static <V, T extends V> T register(Registry<V> registry, String id, T value) { return register(registry, ResourceLocation.parse(id), value); }
    /**
     * A repeated id replaces the old value without error here, while Minecraft's registries throw
     * on a duplicate key.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) { registry.byId.put(id, value); registry.ids.put(value, id); return value; }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public T get(ResourceLocation id) { return byId.get(id); }
    public ResourceLocation getKey(T value) { return ids.get(value); }
    public Set<Map.Entry<ResourceLocation, T>> entrySet() { return byId.entrySet(); }
}
