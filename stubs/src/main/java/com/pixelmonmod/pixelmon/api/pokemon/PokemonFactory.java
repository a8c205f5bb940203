// Stand-in for Pixelmon's PokemonFactory.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public class PokemonFactory {
    public static Pokemon create(Species species) { return new Pokemon(species, species.baseHealth()); }
    public static Pokemon create(CompoundTag tag, HolderLookup.Provider registries) {
        Pokemon pokemon = new Pokemon(PixelmonSpecies.get(tag.getString("species")).orElseThrow(), tag.getInt("health"));
        if (tag.contains("owner")) pokemon.setOwner(tag.getUUID("owner"));
        return pokemon;
    }
}
