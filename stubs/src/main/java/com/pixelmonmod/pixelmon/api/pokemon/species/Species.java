// Stand-in for Pixelmon's Species.
package com.pixelmonmod.pixelmon.api.pokemon.species;

public record Species(String getName, int baseHealth, boolean isLegendary, boolean isUltraBeast) {}
