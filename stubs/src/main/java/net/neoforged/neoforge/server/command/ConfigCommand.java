// Stand-in for NeoForge's ConfigCommand: /config, which has nothing to show without config files.
package net.neoforged.neoforge.server.command;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.*;

public class ConfigCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) { dispatcher.register(Commands.literal("config")); }
}
