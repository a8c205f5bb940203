/*
 * Mod entry point. The constructor receives the mod event bus, hooks lifecycle listeners to it and
 * attaches each deferred register (blocks, items, block entities, creative tabs, menus, entity
 * types, attachments) so their entries exist before use. Game-bus handlers come from this
 * instance, a Process, and an EventRegistrys that sends command registration to Commands.register.
 * At server start, Process.startServer runs with the overworld. Client-only code registers entity
 * renderers and pairs menu types with screens.
 */
package brasarel;

import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod(brasarel.Main.MODID)
public class Main {

    public static final String MODID = "brasarel";

    public Main(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::setup);
        modEventBus.addListener(this::registerScreens); // 注册创建背包
        modEventBus.addListener(this::doClientStuff);
        modEventBus.addListener(this::registers);
        modEventBus.addListener(Characters::registerAttributes);
        // Registering an instance picks up its non-static @SubscribeEvent methods, such as
        // onServerStarting, on the game bus.
        NeoForge.EVENT_BUS.register(this);
        NeoForge.EVENT_BUS.register(new Process());
        // EventRegistrys is registered here by hand on the game bus. The client-only
        // @EventBusSubscriber on RegistryEvents covers that class's static methods, not this
        // nested instance, so commands register on dedicated servers too.
        NeoForge.EVENT_BUS.register(new RegistryEvents.EventRegistrys());
        Objects.Blocks.BLOCKS.register(modEventBus);
        Objects.Items.ITEMS.register(modEventBus);
        Objects.TileEntitys.BLOCK_ENTITIES.register(modEventBus);
        Display.UI.Screens.TABS.register(modEventBus);
        Process.UI.MENUS.register(modEventBus); // 注册菜单类型
        Characters.ENTITY_TYPES.register(modEventBus);
        // Registers the WALLET attachment that Data.Server.Player.Bank reads and writes.
        Data.Provider.ATTACHMENT_TYPES.register(modEventBus); // 注册银行玩家数据
    }

    public void setup(FMLCommonSetupEvent event) {}

    /**
     * Client setup fires only on the client, so Process.Client handlers exist only there.
     */
    public void doClientStuff(FMLClientSetupEvent event) {NeoForge.EVENT_BUS.register(new Process.Client());}

    /**
     * Payload registration is passed on to Network.registers.
     */
    private void registers(RegisterPayloadHandlersEvent event) {Network.registers(event);}

    // client
    private void registerScreens(RegisterMenuScreensEvent event) {
        // 注册randomChest背包
        event.register(Process.UI.RandomChestContainer.get(), Display.UI.Screens.RandomChestGuiScreen::new);
        // Each menu type is paired with the screen constructor the client builds when that menu
        // opens.
        event.register(Process.UI.FixedContainer.get(), Display.UI.Screens.GuiFixed::new);
    }
    // 开服时以主世界执行服务端初始化
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        MinecraftServer server = event.getServer();
        if (server != null) {//服务器存在时才执行
            // Data that startServer writes goes into the overworld's storage, which is the storage
            // Commands reads only while the player is in the overworld.
            ServerLevel world = server.overworld();
            if (world != null) {//主世界存在
                Process.startServer(world);
            }
        }
    }

    // events
    @EventBusSubscriber(
            modid = brasarel.Main.MODID,
            bus = EventBusSubscriber.Bus.MOD,
            value = Dist.CLIENT
    )
    public static class RegistryEvents {

        /**
         * Static, so the client-side mod-bus subscriber finds it. The MonsterBlock block entity is
         * drawn with the vanilla ChestRenderer.
         */
        @SubscribeEvent
        public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(Characters.musashi.get(), Display.Character.RenderMusashi::new);
            event.registerEntityRenderer(Characters.kojiro.get(), Display.Character.RenderKojiro::new);
            event.registerEntityRenderer(Characters.monster.get(), Display.Character.RenderMonster::new);
            event.registerBlockEntityRenderer(Objects.TileEntitys.MonsterBlock.get(), ChestRenderer::new);
        }

        public static class EventRegistrys {

            @SubscribeEvent
            public void commandsRegister(RegisterCommandsEvent event) {
                Commands.register(event);
            }
        }
    }


}
