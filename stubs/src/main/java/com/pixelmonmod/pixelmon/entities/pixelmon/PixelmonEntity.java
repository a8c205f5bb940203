// Stand-in for Pixelmon's PixelmonEntity: a Pokémon in the world, saved with its Pokemon.
package com.pixelmonmod.pixelmon.entities.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/**
 * Extends plain Entity with no AI; the real PixelmonEntity is a living entity.
 */
public class PixelmonEntity extends Entity {
    public static final EntityType<PixelmonEntity> TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE, "pixelmon:pixelmon", EntityType.Builder.<PixelmonEntity>of((type, level) -> new PixelmonEntity(type, level), MobCategory.CREATURE).build("pixelmon"));
    public boolean canDespawn = true;
    private Pokemon pokemon;
    public PixelmonEntity(EntityType<PixelmonEntity> type, Level level) { super(type, level); }
    public PixelmonEntity(Level level, Pokemon pokemon) { super(TYPE, level); this.pokemon = pokemon; }
    public Pokemon getPokemon() { return pokemon; }
    protected void addAdditionalSaveData(CompoundTag tag) { tag.put("pokemon", pokemon.writeToNBT(new CompoundTag(), registryAccess())); tag.putBoolean("canDespawn", canDespawn); }
    protected void readAdditionalSaveData(CompoundTag tag) { pokemon = PokemonFactory.create(tag.getCompound("pokemon"), registryAccess()); canDespawn = tag.getBoolean("canDespawn"); }
    public String toString() { return super.toString() + " " + pokemon; }
}
