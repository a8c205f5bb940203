/*
 * The op-only /openchestconfig command opens a chest screen with the saved random-chest items, and
 * closing it by key or by esc saves only the chest slots. A lucky block forced to the chest
 * outcome then fills its chest from that list slot by slot.
 */
package brasarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.init.registry.ItemRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.Test;

class ChestConfigTest extends GameTest {

    @Test
    void editedConfigChestIsWhatLaterChestsAreFilledFrom() {
        // The cookies put items in the player's own inventory, which the menu also shows, so the
        // saved-list size can prove they are left out.
        run("give minecraft:cookie 7", "op", "gamemode creative", "/openchestconfig");
        assertInstanceOf(Display.UI.Screens.RandomChestGuiScreen.class, Minecraft.getInstance().screen);
        assertEquals(ItemRegistration.RARE_CANDY.get(), Minecraft.getInstance().player.containerMenu.getSlot(0).getItem().getItem());
        run("slot 0 minecraft:apple 5", "slot 20 minecraft:diamond 3", "key 69");
        assertNull(Minecraft.getInstance().screen);
        PlayerEnderChestContainer saved = Data.Server.World.getRandomeItems(level());
        assertEquals(Items.APPLE, saved.getItem(0).getItem());
        assertEquals(5, saved.getItem(0).getCount());
        assertEquals(Items.DIAMOND, saved.getItem(20).getItem());
        assertTrue(saved.getItem(21).isEmpty());
        // the 27 chest slots only: the player's cookies stay out of it
        assertEquals(16, Data.Server.World.forWorld(level()).getData().getList("randomChestInventory", 10).size());
        // Slot 0 still holds the apple after a second edit, so reopening shows the saved list, not
        // the defaults.
        run("/openchestconfig", "slot 1 minecraft:emerald 2", "esc");
        assertEquals(Items.EMERALD, Data.Server.World.getRandomeItems(level()).getItem(1).getItem());
        assertEquals(Items.APPLE, Data.Server.World.getRandomeItems(level()).getItem(0).getItem());

        // A chest chance of 101 with all else at 0 forces the chest outcome. A monster-chest
        // chance of 0 keeps it a plain chest rather than the monster box that 101 gives.
        chances(0, 0, 0, 101, 0, 0, 0);
        run("place brasarel:poke_lucky 0 64 0", "break 0 64 0");
        ChestBlockEntity chest = (ChestBlockEntity) level().getBlockEntity(pos(0, 64, 0));
        // The test allows empty slots and smaller counts. Any filled slot must match the config
        // item at the same index and not exceed its count.
        for (int i = 0; i < 27; i++) {
            if (!chest.getItem(i).isEmpty()) {
                assertEquals(Data.Server.World.getRandomeItems(level()).getItem(i).getItem(), chest.getItem(i).getItem());
                assertTrue(chest.getItem(i).getCount() <= Data.Server.World.getRandomeItems(level()).getItem(i).getCount());
            }
        }
    }

    @Test
    void onlyAnOpInCreativeGetsTheConfigChest() {
        assertTrue(run("op", "/openchestconfig").contains("message to Player: This function need creative mode!"));
        assertNull(player().containerMenu);
        assertTrue(run("deop", "gamemode creative", "/openchestconfig").contains("message to Player: Unknown or incomplete command"));
        assertNull(player().containerMenu);
    }
}
