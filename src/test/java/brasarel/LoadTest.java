/*
 * Checks what mod loading leaves registered under the brasarel namespace. That covers blocks,
 * items, block entity types, entity attributes and renderers, menu screens, the creative tab, the
 * wallet attachment and the payload counts. It also checks that the config command is reachable.
 */
package brasarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {

    @Test
    void loadRegistersEverythingTheModDeclares() {
        assertEquals(Objects.Blocks.pokefixed.get(), BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("brasarel", "pokefixed")));
        // These counts are exact, so adding or removing a brasarel block or item means updating 10
        // or 18 here.
        assertEquals(10, BuiltInRegistries.BLOCK.entrySet().stream().filter(e -> e.getKey().getNamespace().equals("brasarel")).count());
        assertEquals(18, BuiltInRegistries.ITEM.entrySet().stream().filter(e -> e.getKey().getNamespace().equals("brasarel")).count());
        assertNotNull(Objects.TileEntitys.MonsterBlock.get());
        assertNotNull(Objects.TileEntitys.TileFixed.get());
        // Musashi and Kojiro both get attack damage 3.0. For the monster, only the presence of
        // attributes is checked.
        assertEquals(3.0D, DefaultAttributes.getSupplier(Characters.musashi.get()).getValue(Attributes.ATTACK_DAMAGE));
        assertEquals(3.0D, DefaultAttributes.getSupplier(Characters.kojiro.get()).getValue(Attributes.ATTACK_DAMAGE));
        assertTrue(DefaultAttributes.hasSupplier(Characters.monster.get()));
        assertNotNull(MenuScreens.getConstructor(Process.UI.RandomChestContainer.get()));
        assertNotNull(MenuScreens.getConstructor(Process.UI.FixedContainer.get()));
        assertEquals("BrasaRel Lucky Blocks", Display.UI.Screens.luckytab.get().getDisplayName().getString());
        // The tab must list 17 stacks with blockrandmon first, so the order of tab additions
        // matters.
        assertEquals(17, Display.UI.Screens.luckytab.get().getDisplayItems().size());
        assertEquals(Objects.Items.blockrandmon.get(), Display.UI.Screens.luckytab.get().getDisplayItems().get(0).getItem());
        assertEquals(Data.Provider.WALLET.get(), NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.fromNamespaceAndPath("brasarel", "wallet")));
        // There are 13 client-to-server and 3 server-to-client payloads, so every new packet
        // changes one of these.
        assertEquals(13, PayloadRegistrar.TO_SERVER.size());
        assertEquals(3, PayloadRegistrar.TO_CLIENT.size());
        assertInstanceOf(Display.Character.RenderMusashi.class, ModLoader.ENTITY_RENDERERS.get(Characters.musashi.get()));
        assertInstanceOf(Display.Character.RenderKojiro.class, ModLoader.ENTITY_RENDERERS.get(Characters.kojiro.get()));
        assertInstanceOf(Display.Character.RenderMonster.class, ModLoader.ENTITY_RENDERERS.get(Characters.monster.get()));
        assertNotNull(ModLoader.BLOCK_ENTITY_RENDERERS.get(Objects.TileEntitys.MonsterBlock.get()));
        // Op and creative come first because the command refuses other players, as ChestConfigTest
        // shows.
        assertTrue(run("op", "gamemode creative", "/openchestconfig").contains("screen opened: RandomChestGuiScreen"));
    }
}
