// Stand-in for Minecraft 1.21.1 StateHolder: an owner with property values.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O owner;
    protected final Map<Property<?>, Comparable<?>> values;
    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }
    protected abstract S create(Map<Property<?>, Comparable<?>> values);
    @SuppressWarnings("unchecked") public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + owner);
        return (T) values.get(property);
    }
    /**
     * Builds a new state and accepts any value; Minecraft gives a shared state and rejects values
     * outside the property.
     */
    public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
        getValue(property);
        Map<Property<?>, Comparable<?>> map = new LinkedHashMap<>(values);
        map.put(property, value);
        return create(map);
    }
    public boolean equals(Object o) { return o instanceof StateHolder<?, ?> s && s.owner == owner && s.values.equals(values); }
    public int hashCode() { return System.identityHashCode(owner) * 31 + values.hashCode(); }
}
