// Stand-in for FML's ModLoader: finds the mod named by neoforge.mods.toml, builds its bus, constructs it and posts the loading events.
package net.neoforged.fml;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.init.registry.*;
import java.io.InputStream;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.*;

public class ModLoader {
    public static final Map<EntityType<?>, EntityRenderer<?>> ENTITY_RENDERERS = new LinkedHashMap<>();
    public static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> BLOCK_ENTITY_RENDERERS = new LinkedHashMap<>();
    private static IEventBus modBus;
    /**
     * Runs once and returns if the bus already exists. It takes only the first modId in
     * neoforge.mods.toml, loads every class file under that resource's root, builds one mod bus
     * and posts each event in a fixed order on it. FML instead discovers and sorts all mods and
     * gives each its own bus.
     */
    public static synchronized void load() throws Exception {
        if (modBus != null) return;
        for (Class<?> c : List.of(BuiltInRegistries.class, NeoForgeRegistries.class, Blocks.class, Items.class, BlockEntityType.class, EntityType.class, MenuType.class,
                BlockRegistration.class, ItemRegistration.class, PixelmonEntity.class)) Class.forName(c.getName(), true, c.getClassLoader());
        ClassLoader loader = ModLoader.class.getClassLoader();
        Path toml = Paths.get(loader.getResource("META-INF/neoforge.mods.toml").toURI());
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml, StandardCharsets.UTF_8));
        if (!m.find()) throw new IllegalStateException("no modId in " + toml);
        String modId = m.group(1);
        try (InputStream lang = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) { if (lang != null) Language.getInstance().loadFromJson(lang); }
        List<Class<?>> classes = new ArrayList<>();
        Path root = toml.getParent().getParent();
        try (var files = Files.walk(root)) {
            for (Path f : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        modBus = BusBuilder.builder().build();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElseThrow();
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId));
        Main.log("constructed mod " + modId + " (" + modClass.getName() + ")");
        for (Class<?> c : classes) {
            EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
            if (s != null && s.modid().equals(modId) && Arrays.asList(s.value()).contains(FMLEnvironment.dist)) subscribe(c, s.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS);
        }
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE,
                BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB, NeoForgeRegistries.ATTACHMENT_TYPES)) {
            modBus.post(new RegisterEvent(registry));
            Main.log("registered " + registry.key().location() + ": " + String.join(" ", registry.entrySet().stream().map(e -> e.getKey().toString()).filter(id -> id.startsWith(modId + ":")).toList()));
        }
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        Main.log("payloads: " + PayloadRegistrar.TO_SERVER.size() + " to the server, " + PayloadRegistrar.TO_CLIENT.size() + " to the client");
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterMenuScreensEvent());
        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        // Each renderer is built at once with a context made from no arguments, whereas Minecraft
        // builds them on resource reload from a context that holds models and fonts.
        renderers.entityRenderers.forEach((type, provider) -> ENTITY_RENDERERS.put(type, provider.create(new EntityRendererProvider.Context())));
        renderers.blockEntityRenderers.forEach((type, provider) -> BLOCK_ENTITY_RENDERERS.put(type, provider.create(new BlockEntityRendererProvider.Context())));
        Main.log("renderers: " + ENTITY_RENDERERS.size() + " entity, " + BLOCK_ENTITY_RENDERERS.size() + " block entity");
    }
    private static void subscribe(Class<?> subscriber, IEventBus bus) {
        for (Method method : subscriber.getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
                @SuppressWarnings("unchecked") Class<? extends Event> type = (Class<? extends Event>) method.getParameterTypes()[0];
                addListener(bus, type, method);
            }
        }
    }
    private static <T extends Event> void addListener(IEventBus bus, Class<T> type, Method method) {
        method.setAccessible(true);
        bus.addListener(type, event -> {
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
