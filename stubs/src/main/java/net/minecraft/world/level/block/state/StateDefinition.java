// Stand-in for Minecraft 1.21.1 StateDefinition: the properties of a block.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final S any;
    private StateDefinition(S any) { this.any = any; }
    public S any() { return any; }
    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();
        public Builder(O owner) { this.owner = owner; }
        /**
         * Takes duplicates; Minecraft rejects a repeated property name.
         */
        public Builder<O, S> add(Property<?>... props) { properties.addAll(Arrays.asList(props)); return this; }
        /**
         * Builds just one state; Minecraft builds every value combination.
         */
        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
            for (Property<?> p : properties) values.put(p, p.getPossibleValues().get(0));
            return new StateDefinition<>(factory.apply(owner, values));
        }
    }
}
