// Stand-in for Minecraft 1.21.1 ResourceKey: the key of a registry.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private final ResourceLocation location;
    private ResourceKey(ResourceLocation location) { this.location = location; }
    /**
     * Keys are not interned, unlike Minecraft; equals compares locations instead.
     */
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) { return new ResourceKey<>(location); }
    public ResourceLocation location() { return location; }
    public boolean equals(Object o) { return o instanceof ResourceKey<?> k && k.location.equals(location); }
    public int hashCode() { return location.hashCode(); }
}
