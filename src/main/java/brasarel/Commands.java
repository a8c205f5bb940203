/*
 * Registers an operator-only command that opens a chest-style menu showing the item list saved in
 * the caller's current level, and also registers NeoForge's config command. register builds the
 * command tree: the nested class's constructor binds the "openchestconfig" literal to openGui.
 * openGui reads the saved "randomChestInventory" list into a temporary ender-chest container and
 * gives it to the RandomChestContainer menu.
 */
package brasarel;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.server.command.ConfigCommand;

public class Commands {

    /**
     * Called from Main's EventRegistrys.commandsRegister while RegisterCommandsEvent fires, so
     * both commands are added to that event's dispatcher.
     */
    public static void register(RegisterCommandsEvent event) {
        // 注册 /openchestconfig 命令，用于打开空物品栏来配置randomchest
        new Commands.OpenConfigChestCommand(event.getDispatcher());
        // 注册 NeoForge 的配置命令
        ConfigCommand.register(event.getDispatcher());
    }
    static class OpenConfigChestCommand {
        public OpenConfigChestCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
            dispatcher.register(net.minecraft.commands.Commands.literal("openchestconfig")
                    .requires((source) -> source.hasPermission(2)) // 只允许OP玩家使用
                    .executes((command) -> this.openGui(command.getSource()))); // 创建命令并绑定到openGui函数
        }

        /**
         * getPlayerOrException throws CommandSyntaxException when the source is not a player, such
         * as the server console, and Brigadier reports that as a failure. Both branches return 1,
         * so a non-creative attempt still counts as a successful run after sending its message.
         */
        private int openGui(CommandSourceStack source) throws CommandSyntaxException {
            ServerPlayer player = source.getPlayerOrException(); // 获取命令执行者
            if (player.isCreative()) {
                // 当玩家处于创造模式时，打开如下GUI
                ServerLevel world = (ServerLevel) player.getCommandSenderWorld(); // 获取命令执行者所在的world
                Data.Server.World worlddata = Data.Server.World.forWorld(world); // 玩家所在的world的存档数据
                // 创建一个临时的的容器实体来显示已保存的物品
                PlayerEnderChestContainer enderChestInventory = new PlayerEnderChestContainer();
                // Type id 10 asks for a list of compound entries. A missing key or a list of
                // another type yields an empty list, so the menu opens empty.
                enderChestInventory.fromTag(worlddata.getData().getList("randomChestInventory", 10), world.registryAccess());
                // 为命令执行玩家打开配置界面，标题为Random Chest Config
                player.openMenu(new SimpleMenuProvider(
                        (containerId, inventory, menuPlayer)
                                -> new Process.UI.RandomChestContainer(containerId, inventory, enderChestInventory)
                        , Component.translatable("Random Chest Config")));
            } else source.sendFailure(Component.translatable("This function need creative mode!")); // 当玩家不处于创造模式，提示只有创造模式能使用
            return 1; //命令执行成功
        }
    }
}
