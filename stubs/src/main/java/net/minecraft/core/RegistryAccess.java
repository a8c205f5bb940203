// Stand-in for Minecraft 1.21.1 RegistryAccess: the level's registry lookup.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess EMPTY = new RegistryAccess() {};
}
