// Stand-in for Minecraft 1.21.1 net.minecraft.client.KeyMapping: a named key bound to one key code.
package net.minecraft.client;

public class KeyMapping {
    private final int key;

    public KeyMapping(String name, int keyCode, String category) { this.key = keyCode; }
    public boolean matches(int keysym, int scancode) { return keysym == key; }
}
