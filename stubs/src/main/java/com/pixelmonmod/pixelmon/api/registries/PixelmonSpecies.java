// Stand-in for Pixelmon's PixelmonSpecies: a dozen real species, some legendary, some ultra beasts.
package com.pixelmonmod.pixelmon.api.registries;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import java.util.*;

public class PixelmonSpecies {
    private static final Random RANDOM = new Random();
    /**
     * Only these twelve species exist here; real Pixelmon registers its full species list.
     */
    private static final List<Species> ALL = List.of(new Species("Bulbasaur", 45, false, false), new Species("Charmander", 39, false, false),
            new Species("Squirtle", 44, false, false), new Species("Pikachu", 35, false, false), new Species("Eevee", 55, false, false),
            new Species("Snorlax", 160, false, false), new Species("Mewtwo", 106, true, false), new Species("Lugia", 106, true, false),
            new Species("Rayquaza", 105, true, false), new Species("Nihilego", 109, false, true), new Species("Buzzwole", 107, false, true),
            new Species("Pheromosa", 71, false, true));
    public static List<Species> getAll() { return ALL; }
    public static Optional<Species> get(String name) { return ALL.stream().filter(s -> s.getName().equals(name)).findFirst(); }
    public static Species getRandomSpecies() { return ALL.get(RANDOM.nextInt(ALL.size())); }
    public static Species getRandomLegendary() { return random(ALL.stream().filter(Species::isLegendary).toList()); }
    public static Species getRandomUltraBeast() { return random(ALL.stream().filter(Species::isUltraBeast).toList()); }
    private static Species random(List<Species> list) { return list.get(RANDOM.nextInt(list.size())); }
}
