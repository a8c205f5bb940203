// Stand-in for Minecraft 1.21.1 EntityType: makes entities of one kind; the vanilla mobs the mod spawns.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = vanilla("player", null);
    public static final EntityType<Mob> CHICKEN = mob("chicken"), COW = mob("cow"), HORSE = mob("horse"), PIG = mob("pig"), RABBIT = mob("rabbit"),
            SHEEP = mob("sheep"), WOLF = mob("wolf"), CREEPER = mob("creeper"), POLAR_BEAR = mob("polar_bear"), SKELETON = mob("skeleton"),
            SPIDER = mob("spider"), ZOMBIE = mob("zombie");
    public static final EntityType<Slime> SLIME = vanilla("slime", Slime::new);
    private final EntityFactory<T> factory;
    private EntityType(EntityFactory<T> factory) { this.factory = factory; }
    private static <T extends Entity> EntityType<T> vanilla(String id, EntityFactory<T> factory) {
        EntityType<T> type = Registry.register(BuiltInRegistries.ENTITY_TYPE, id, new EntityType<>(factory));
        // Every type, the player included, gets the same monster attributes here, while Minecraft
        // gives each type its own set.
        DefaultAttributes.put(type, Monster.createMonsterAttributes().build());
        return type;
    }
    private static EntityType<Mob> mob(String id) { return vanilla(id, (type, level) -> new Mob(type, level) {}); }
    public T create(Level level) { return factory.create(this, level); }
    public String toString() { return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }
    @FunctionalInterface public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * category is dropped here, while Minecraft keeps it for spawning.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        /**
         * The size is ignored here, while Minecraft stores it as the entity's dimensions.
         */
        public Builder<T> sized(float width, float height) { return this; }
        public EntityType<T> build(String id) { return new EntityType<>(factory); }
    }
}
