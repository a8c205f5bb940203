// Stand-in for Minecraft 1.21.1 Attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute("attribute.name.generic.max_health");
    public static final Attribute ATTACK_DAMAGE = new Attribute("attribute.name.generic.attack_damage");
}
