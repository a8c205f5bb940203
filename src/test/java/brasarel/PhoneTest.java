/*
 * Works the phone's apps. The PC and ender-chest buttons open the player's own storage, and heal
 * restores the party and closes the screen. The trading app registers the player at a trade
 * machine at typed coordinates and reports bad input, a missing machine or a full one.
 */
package brasarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.blocks.tileentity.TradeMachineTileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class PhoneTest extends GameTest {

    @Test
    void phoneAppsOpenThePcTheOwnEnderChestAndHeal() {
        // An emerald in the ender chest beforehand tells the player's own ender chest apart from
        // an empty one.
        player().getEnderChestInventory().setItem(0, new ItemStack(Items.EMERALD, 9));
        run("give brasarel:poke_phone", "useitem");
        assertInstanceOf(Display.UI.Screens.PokePhone.class, Minecraft.getInstance().screen);
        String log = run("click pokebutton");
        assertTrue(log.contains("PC opened for Player") && log.contains("sound pixelmon:pc"));
        run("click enderbutton");
        assertInstanceOf(ChestMenu.class, player().containerMenu);
        assertEquals(Items.EMERALD, Minecraft.getInstance().player.containerMenu.getSlot(0).getItem().getItem());
        run("esc", "pokegive Pikachu 10", "pokegive Snorlax 100", "useitem", "click healbutton");
        assertNull(Minecraft.getInstance().screen);
        assertEquals(35, StorageProxy.getPartyNow(player()).get(0).getHealth());
        assertEquals(160, StorageProxy.getPartyNow(player()).get(1).getHealth());
        run("useitem", "click iphbutton");
        assertNull(Minecraft.getInstance().screen);
    }

    /**
     * For an empty Y, a # line is sent in place of a type command, so the Y field stays blank.
     */
    static String remote(String x, String y, String z) {
        // Tab moves from X to Y to Z
        return run("useitem", "click tradingbutton", "type " + x, "key 258", y.isEmpty() ? "# Y left empty" : "type " + y, "key 258", "type " + z, "click Remote Machine");
    }

    @Test
    void remoteTradingRegistersAtTheMachineAndReportsWhatIsWrong() {
        run("give brasarel:poke_phone");
        assertTrue(remote("5", "64", "5").contains("message to Player: Have not Trade Machine"));
        assertNull(Minecraft.getInstance().screen);
        // The machine is missing here too, yet the number message appears, so the number check
        // comes first.
        assertTrue(remote("5", "", "5").contains("message to Player: Use number only"));
        run("place pixelmon:trade_machine 5 64 5", "esc");
        remote("5", "64", "5");
        assertEquals(1, ((TradeMachineTileEntity) level().getBlockEntity(pos(5, 64, 5))).playerCount);
        // The second registration brings the count to 2. A third click is refused with the
        // tradefull message, and the count stays at 2.
        run("click Remote Machine");
        assertTrue(run("click Remote Machine").contains("message to Player: pixelmon.blocks.tradefull"));
        assertEquals(2, ((TradeMachineTileEntity) level().getBlockEntity(pos(5, 64, 5))).playerCount);
    }
}
