// Stand-in for Minecraft 1.21.1 net.minecraft.client.Options: the client options, of which only the inventory key.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyInventory = new KeyMapping("key.inventory", 69, "key.categories.inventory");
}
