// Stand-in for Minecraft 1.21.1 Component: chat text, literal or translated.
package net.minecraft.network.chat;

public interface Component {
    String getString();
    static MutableComponent translatable(String key) { return new MutableComponent(key, true, new Object[0]); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, true, args); }
    static MutableComponent literal(String text) { return new MutableComponent(text, false, new Object[0]); }
    static MutableComponent empty() { return literal(""); }
}
