// Stand-in for Minecraft 1.21.1 HolderLookup: the registry lookup handed to save and load code.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
