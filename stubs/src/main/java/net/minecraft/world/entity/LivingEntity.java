// Stand-in for Minecraft 1.21.1 LivingEntity: health and attributes; its death is posted as LivingDeathEvent.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        if (attributes == null) throw new IllegalStateException("No attributes for entity type " + type);
        health = getMaxHealth();
    }
    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    /**
     * Stores the value as given, unlike Minecraft, which clamps health to between zero and the max
     * health.
     */
    public void setHealth(float health) { this.health = health; }
    public ItemStack getMainHandItem() { return ItemStack.EMPTY; }
    boolean hurtBy(float amount) { health -= amount; if (health <= 0) die(); return true; }
    public void kill() { health = 0; die(); }
    public void die() { if (!NeoForge.EVENT_BUS.post(new LivingDeathEvent(this)).isCanceled()) remove(); }
}
