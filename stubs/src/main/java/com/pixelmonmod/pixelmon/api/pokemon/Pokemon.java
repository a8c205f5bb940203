// Stand-in for Pixelmon's Pokemon: a species with health and an owner.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import java.util.UUID;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class Pokemon {
    private final Species species;
    private int health;
    private UUID owner;
    Pokemon(Species species, int health) { this.species = species; this.health = health; }
    public Species getSpecies() { return species; }
    public int getHealth() { return health; }
    public void setHealth(int health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    /**
     * Max health ignores level here, unlike Pixelmon, where stats and level set it.
     */
    public int getMaxHealth() { return species.baseHealth(); }
    public void heal() { health = getMaxHealth(); }
    public void setOwner(UUID owner) { this.owner = owner; }
    public UUID getOwnerPlayerUUID() { return owner; }
    public PixelmonEntity getOrSpawnPixelmon(Level level, double x, double y, double z) {
        PixelmonEntity entity = new PixelmonEntity(level, this);
        entity.moveTo(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }
    public CompoundTag writeToNBT(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putString("species", species.getName());
        tag.putInt("health", health);
        if (owner != null) tag.putUUID("owner", owner);
        return tag;
    }
    public String toString() { return species.getName() + " " + health + "/" + getMaxHealth(); }
}
