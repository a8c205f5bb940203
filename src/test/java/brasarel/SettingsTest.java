/*
 * Checks the per-world chances and random-chest list: their first-start defaults, and that changes
 * survive a restart. The BrasaRel Setting screen is offered from the options screen to creative
 * players only. It saves slider moves on Confirm and drops them on Cancel.
 */
package brasarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.init.registry.ItemRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class SettingsTest extends GameTest {

    /**
     * Returns the seven chances in the same order as GameTest.chances.
     */
    static int[] serverChances() {
        return new int[] {Data.Server.World.getPrePokemon(level()), Data.Server.World.getPreMob(level()), Data.Server.World.getPreRocket(level()),
                Data.Server.World.getPreChest(level()), Data.Server.World.getPreLegend(level()), Data.Server.World.getPreBeast(level()),
                Data.Server.World.getPreMonschest(level())};
    }

    @Test
    void firstStartSetsDefaultsAndRestartKeepsChanges() {
        assertEquals("[25, 25, 25, 25, 25, 25, 50]", java.util.Arrays.toString(serverChances()));
        PlayerEnderChestContainer items = Data.Server.World.getRandomeItems(level());
        assertEquals(ItemRegistration.RARE_CANDY.get(), items.getItem(0).getItem());
        assertEquals(64, items.getItem(0).getCount());
        // The default list fills slots 0 to 14, with 64 rare candy first and blockrandmon last.
        assertEquals(Items.MILK_BUCKET, items.getItem(13).getItem());
        assertEquals(Objects.Items.blockrandmon.get(), items.getItem(14).getItem());
        assertTrue(items.getItem(15).isEmpty());
        Data.Server.World.setPreRocket(level(), 40);
        run("restart");
        assertEquals("[25, 25, 40, 25, 25, 25, 50]", java.util.Arrays.toString(serverChances()));
        assertEquals(ItemRegistration.RARE_CANDY.get(), Data.Server.World.getRandomeItems(level()).getItem(0).getItem());
    }

    @Test
    void settingsScreenSavesTheSlidersOnConfirmOnly() {
        run("gamemode creative", "esc");
        assertInstanceOf(ProcessClientClosure.class, Minecraft.getInstance().screen);
        run("click Options...", "click BrasaRel Setting");
        assertInstanceOf(Display.UI.Screens.PokeOptions.class, Minecraft.getInstance().screen);
        // All Random rises with the sliders. It is 100 in white at the defaults and 175 in red
        // once Pokemon and Mob read 50 and 75, a rise of exactly 25 + 50.
        assertTrue(screen().contains("\"Pokemon: 25%\"") && screen().contains("\"Monster Chest: 50%\"") && screen().contains("\"All Random 100 %\" at 165,106 #FFFFFF"));
        // sliders are 310 wide at x 58: a click at 62 + 302 * v sets v
        run("clickat 213 10", "clickat 288.5 34");
        assertTrue(screen().contains("\"All Random 175 %\" at 165,106 #FF0000"));
        run("click Cancel");
        assertEquals(25, Data.Server.World.getPrePokemon(level()));
        run("click BrasaRel Setting", "clickat 213 10", "clickat 288.5 34", "clickat 120 58", "click Confirm");
        // The third click set Gank Rocket: (120 - 62) / 302 is about 0.19, saved as 19.
        assertEquals("[50, 75, 19, 25, 25, 25, 50]", java.util.Arrays.toString(serverChances()));
        run("restart", "esc", "click Options...", "click BrasaRel Setting");
        assertTrue(screen().contains("\"Pokemon: 50%\"") && screen().contains("\"Mob: 75%\"") && screen().contains("\"Gank Rocket: 19%\""));
    }

    @Test
    void survivalPlayerHasNoSettingsButton() {
        run("esc", "click Options...");
        // Without creative mode the options screen is PokeOption, which has no BrasaRel Setting
        // button.
        assertInstanceOf(Display.UI.Screens.PokeOption.class, Minecraft.getInstance().screen);
        assertFalse(screen().contains("BrasaRel Setting"));
    }
}
