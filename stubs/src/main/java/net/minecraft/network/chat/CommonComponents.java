// Stand-in for Minecraft 1.21.1 CommonComponents.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component OPTION_OFF = Component.translatable("options.off");
}
