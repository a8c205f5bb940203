// Stand-in for Minecraft 1.21.1 ListTag.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    public Tag get(int i) { return list.get(i); }
    /**
     * Adds with no element-type check, unlike Minecraft's ListTag.
     */
    public void add(int i, Tag t) { list.add(i, t); }
    public int size() { return list.size(); }
    public CompoundTag getCompound(int i) { return list.get(i) instanceof CompoundTag t ? t : new CompoundTag(); }
}
