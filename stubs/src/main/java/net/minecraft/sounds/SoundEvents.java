// Stand-in for Minecraft 1.21.1 SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent ITEM_BREAK = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("entity.item.break"));
}
