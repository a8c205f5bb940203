/*
 * Registers three entity types in the brasarel namespace, along with their attributes. Two of them
 * share a melee base that targets players. After each landed hit, that base hands itself and the
 * target to Process.onGankRockgetAttack. One holds nine copied item stacks, and the other holds a
 * Pokemon array that Process builds, saves and loads. The third is a larger Slime subclass.
 */
package brasarel;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class Characters {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "brasarel");
    public static final DeferredHolder<EntityType<?>, EntityType<Musashi>> musashi = ENTITY_TYPES.register("musashi",
            () -> EntityType.Builder.of(Musashi::new, MobCategory.MONSTER).sized(0.6F, 1.8F).build("musashi"));
    public static final DeferredHolder<EntityType<?>, EntityType<Kojiro>> kojiro = ENTITY_TYPES.register("kojiro",
            () -> EntityType.Builder.of(Kojiro::new, MobCategory.MONSTER).sized(0.6F, 1.8F).build("kojiro"));
    /**
     * The nested Monster shadows Minecraft's Monster in this file, so the vanilla class is written
     * with its full package.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Monster>> monster = ENTITY_TYPES.register("monster",
            () -> EntityType.Builder.of(Monster::new, MobCategory.MONSTER).sized(2.04F, 2.04F).build("monster"));

    // 注册火箭队和怪物箱的属性
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Base attack damage 3.0 sets what each melee hit deals; the third type keeps the default
        // monster attributes.
        event.put(musashi.get(), net.minecraft.world.entity.monster.Monster.createMonsterAttributes().add(Attributes.ATTACK_DAMAGE, 3.0D).build());
        event.put(kojiro.get(), net.minecraft.world.entity.monster.Monster.createMonsterAttributes().add(Attributes.ATTACK_DAMAGE, 3.0D).build());
        event.put(monster.get(), net.minecraft.world.entity.monster.Monster.createMonsterAttributes().build());
    }

    // 火箭队：近战攻击玩家，打中时偷东西
    abstract static class GankRocket extends net.minecraft.world.entity.monster.Monster {
        protected GankRocket(EntityType<? extends GankRocket> type, Level level) {
            super(type, level);
        }

        @Override
        protected void registerGoals() {
            this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, false));
            // Targets the nearest player; true requires line of sight.
            this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        }

        @Override
        public boolean doHurtTarget(Entity target) {
            // Stealing runs only after a landed hit, and the result is returned unchanged.
            boolean hit = super.doHurtTarget(target);
            if (hit) {
                Process.onGankRockgetAttack(this, target);
            }
            return hit;
        }
    }

    public static class Musashi extends GankRocket {
        private final NonNullList<ItemStack> stolen = NonNullList.withSize(9, ItemStack.EMPTY);

        public Musashi(EntityType<? extends Musashi> type, Level level) {
            super(type, level);
        }

        /**
         * Eight stolen stacks and one EMPTY slot give false; nine filled slots give true.
         */
        public boolean isFull() {
            for (ItemStack item : stolen) {
                if (item.isEmpty()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Stores a copy in the first empty slot and leaves the caller's stack untouched; when all
         * nine are filled, nothing is stored and nothing signals it.
         */
        public void getAdd(ItemStack item) {
            for (int i = 0; i < stolen.size(); i++) {
                if (stolen.get(i).isEmpty()) {
                    stolen.set(i, item.copy());
                    return;
                }
            }
        }
    }

    public static class Kojiro extends GankRocket {
        /**
         * The cast throws ClassCastException unless Process.pokemonList() returns a Pokemon array,
         * and its length bounds the slots pokeAdd accepts.
         */
        private final Pokemon[] store = (Pokemon[]) Process.pokemonList();

        public Kojiro(EntityType<? extends Kojiro> type, Level level) {
            super(type, level);
        }

        /**
         * Returns the live array, so writes by callers change this entity's store.
         */
        public Pokemon[] getStore() {
            return store;
        }

        /**
         * A slot outside 0 to store.length - 1 throws ArrayIndexOutOfBoundsException.
         */
        public void pokeAdd(Pokemon pokemon, int slot) {
            store[slot] = pokemon;
        }

        @Override
        protected void addAdditionalSaveData(CompoundTag compound) {
            super.addAdditionalSaveData(compound);
            // Vanilla fields are written first, then Process adds the store to the same tag.
            Process.writeKojiro(store, compound, this.registryAccess());
        }

        @Override
        protected void readAdditionalSaveData(CompoundTag compound) {
            super.readAdditionalSaveData(compound);
            // store is final, so Process must fill the existing array in place.
            Process.readKojiro(store, compound, this.registryAccess());
        }
    }

    public static class Monster extends Slime {
        public Monster(EntityType<? extends Monster> type, Level level) {
            super(type, level);
        }
    }
}
