// Stand-in for Minecraft 1.21.1 Mob: an AI entity whose melee hit deals its ATTACK_DAMAGE.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); registerGoals(); }
    protected void registerGoals() {}
    public static AttributeSupplier.Builder createMobAttributes() { return AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 20); }
    /**
     * Deals only raw ATTACK_DAMAGE; Minecraft also applies enchantments, knockback and hurt
     * cooldown.
     */
    public boolean doHurtTarget(Entity target) { return target instanceof LivingEntity living && living.hurtBy((float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }
}
