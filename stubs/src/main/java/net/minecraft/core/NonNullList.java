// Stand-in for Minecraft 1.21.1 NonNullList: a fixed-size list with a default element.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private NonNullList(List<E> list) { this.list = list; }
    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>()); }
    /**
     * Unlike Minecraft's, this list can grow and accepts a null default.
     */
    public static <E> NonNullList<E> withSize(int size, E value) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, value))); }
    public E get(int i) { return list.get(i); }
    public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }
    public void add(int i, E e) { list.add(i, Objects.requireNonNull(e)); }
    public int size() { return list.size(); }
}
