/*
 * Drives the phone's bank screen as the player named Player, with Misty online as a second player.
 * Deposit, Withdraw and Transfer must stay inactive for amounts or names they cannot take and move
 * exactly the typed amounts. The bank figures must then survive a restart. Wallet is the Pixelmon
 * party balance, and Bank is the figure that bank() reads.
 */
package brasarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.storage.StorageProxy;

import org.junit.jupiter.api.Test;

class BankTest extends GameTest {

    /**
     * Looks up the named online player on the server and reads its bank figure, so a test can
     * check both sides of a transfer.
     */
    static int bank(String name) {
        return Data.Server.Player.Bank.getBank(Network.getPlayerEntityByName(level(), name));
    }

    /**
     * Each press of key 259 removes one typed character, as the Pay step shows, where three
     * presses clear 151. Six presses therefore clear fields of up to six characters.
     */
    static String erase() {
        run("key 259", "key 259", "key 259", "key 259", "key 259", "key 259");
        return screen();
    }

    @Test
    void depositWithdrawAndTransferMoveTheTypedAmounts() {
        run("join Misty", "givemoney 500", "give brasarel:poke_phone", "useitem", "click bankbutton");
        assertTrue(screen().contains("\"Wallet : 500\"") && screen().contains("\"Bank : 0\""));
        run("click Deposit", "type 600");
        assertTrue(screen().contains("\"Deposit\" at 223,90 65x20 inactive"));
        erase();
        assertTrue(screen().contains("\"Deposit\" at 223,90 65x20 inactive"));
        run("type 200", "click Deposit", "click Withdraw", "type 50", "click Withdraw");
        assertTrue(screen().contains("\"Wallet : 350\"") && screen().contains("\"Bank : 150\""));
        assertEquals(350, StorageProxy.getPartyNow(player()).getBalance().intValue());
        run("click Transfer", "type Nobody");
        assertTrue(screen().contains("\"Next >\" at 223,106 65x20 inactive"));
        erase();
        run("type Player");
        assertTrue(screen().contains("\"Next >\" at 223,106 65x20 inactive"));
        erase();
        run("type Misty");
        assertTrue(screen().contains("\"Next >\" at 223,106 65x20 active"));
        run("click Next >", "type 151");
        assertTrue(screen().contains("\"Pay\" at 223,106 65x20 inactive"));
        run("key 259", "key 259", "key 259", "type 100", "click Pay");
        assertEquals(50, bank("Player"));
        assertEquals(100, bank("Misty"));
        run("restart");
        assertEquals(50, bank("Player"));
        assertEquals(100, bank("Misty"));
    }
}
