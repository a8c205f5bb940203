/*
 * Runs the phone's hack app against Misty repeatedly, up to 50 tries, until the phone leaves the
 * main hand. Money must only move between the two banks, and the phone must end broken into parts.
 * From an empty bank, nothing moves.
 */
package brasarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.item.Item;

import org.junit.jupiter.api.Test;

class HackTest extends GameTest {

    @Test
    void hackMovesMoneyBetweenBanksUntilThePhoneBreaksIntoFourParts() {
        run("join Misty", "give brasarel:poke_phone");
        Data.Server.Player.Bank.setBank(Network.getPlayerEntityByName(level(), "Misty"), 1000);
        String log = "";
        // Each try runs three Misty and Enter rounds. The sum staying at 1000 after every try
        // shows that money is moved, never created or lost.
        for (int tries = 0; tries < 50 && player().getMainHandItem().getItem() == Objects.Items.pokephone.get(); tries++) {
            log = run("useitem", "click hackbutton", "type Misty", "click Enter", "type Misty", "click Enter", "type Misty", "click Enter");
            assertEquals(1000, BankTest.bank("Player") + BankTest.bank("Misty"));
        }
        assertTrue(BankTest.bank("Player") > 0);
        assertTrue(log.contains("sound minecraft:entity.item.break"));
        // The 36 main inventory slots are gathered as a set, so several stacks of one part count
        // once. Four distinct kinds must remain once air is removed.
        Set<Item> parts = new HashSet<>();
        for (int i = 0; i < 36; i++) {
            parts.add(player().getInventory().getItem(i).getItem());
        }
        // four of the five parts, and the phone is gone
        parts.remove(net.minecraft.world.item.Items.AIR);
        assertEquals(4, parts.size());
        assertTrue(Set.of(Objects.Items.battery.get(), Objects.Items.back_case.get(), Objects.Items.circuits.get(), Objects.Items.front_case.get(), Objects.Items.monitor.get()).containsAll(parts));
    }

    @Test
    void hackTakesNothingFromAnEmptyBank() {
        run("join Misty", "give brasarel:poke_phone");
        for (int tries = 0; tries < 50 && player().getMainHandItem().getItem() == Objects.Items.pokephone.get(); tries++) {
            run("useitem", "click hackbutton", "type Misty", "click Enter", "type Misty", "click Enter", "type Misty", "click Enter");
        }
        assertEquals(0, BankTest.bank("Misty"));
        assertEquals(0, BankTest.bank("Player"));
    }
}
