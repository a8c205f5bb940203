// Stand-in for Pixelmon's SoundRegistration.
package com.pixelmonmod.pixelmon.init.registry;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundRegistration {
    public static final Supplier<SoundEvent> PC = () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("pixelmon", "pc"));
}
