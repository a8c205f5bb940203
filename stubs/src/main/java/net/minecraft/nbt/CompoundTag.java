// Stand-in for Minecraft 1.21.1 CompoundTag: named tags.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public Tag get(String key) { return tags.get(key); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public void putInt(String key, int v) { put(key, IntTag.valueOf(v)); }
    public int getInt(String key) { return tags.get(key) instanceof IntTag t ? t.value() : 0; }
    public void putByte(String key, byte v) { put(key, new ByteTag(v)); }
    public byte getByte(String key) { return tags.get(key) instanceof ByteTag t ? t.value() : 0; }
    public void putBoolean(String key, boolean v) { putByte(key, (byte) (v ? 1 : 0)); }
    public boolean getBoolean(String key) { return getByte(key) != 0; }
    public void putDouble(String key, double v) { put(key, new DoubleTag(v)); }
    public double getDouble(String key) { return tags.get(key) instanceof DoubleTag t ? t.value() : 0; }
    public void putString(String key, String v) { put(key, new StringTag(v)); }
    public String getString(String key) { return tags.get(key) instanceof StringTag t ? t.value() : ""; }
    /**
     * Stores the UUID as a string, while Minecraft stores it as four ints in an int array.
     */
    public void putUUID(String key, UUID v) { putString(key, v.toString()); }
    public UUID getUUID(String key) { return UUID.fromString(getString(key)); }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    /**
     * The type argument is ignored, while Minecraft gives an empty list when the elements are of
     * another type.
     */
    public ListTag getList(String key, int type) { return tags.get(key) instanceof ListTag t ? t : new ListTag(); }
    public String toString() { StringJoiner j = new StringJoiner(",", "{", "}"); tags.forEach((k, v) -> j.add(k + ":" + v)); return j.toString(); }
}
