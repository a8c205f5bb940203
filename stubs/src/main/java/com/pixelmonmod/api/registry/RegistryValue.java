// Stand-in for Pixelmon's RegistryValue: a registry entry looked up by name.
package com.pixelmonmod.api.registry;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import java.util.Optional;

public class RegistryValue<T> {
    private final Optional<T> value;
    private RegistryValue(Optional<T> value) { this.value = value; }
    @SuppressWarnings("unchecked") public static <T> RegistryValue<T> of(Class<T> type, String name) {
        return new RegistryValue<>(type == Species.class ? (Optional<T>) PixelmonSpecies.get(name) : Optional.empty());
    }
    public Optional<T> getValue() { return value; }
}
