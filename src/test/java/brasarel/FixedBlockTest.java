/*
 * A pokefixed block with a chosen species and Fixing pressed is marked enabled and opens no screen
 * on later use. When broken, even after a restart, it spawns that species.
 */
package brasarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class FixedBlockTest extends GameTest {

    /**
     * Places a new block at x, 64, 0, opens it, types into the search box and clicks the pick
     * entry when pick is not null. It returns the screen description, which shows the Fixing
     * button's state.
     */
    static String fix(int x, String typed, String pick) {
        run("place brasarel:pokefixed " + x + " 64 0", "use " + x + " 64 0");
        assertInstanceOf(Display.UI.Screens.GuiFixed.class, Minecraft.getInstance().screen);
        // the search box is at 215,57 (80x20); the list opens below it
        run("clickat 250 67", "type " + typed);
        if (pick != null) {
            run("click " + pick);
        }
        return screen();
    }

    @Test
    void fixedBlocksSpawnTheChosenSpecies() {
        assertTrue(fix(0, "pika", "Pikachu").contains("widget Button \"Fixing\" at 118,90 80x20 active"));
        run("click Fixing");
        assertNull(Minecraft.getInstance().screen);
        assertTrue(level().getBlockState(pos(0, 64, 0)).getValue(Objects.PokeFixed.ENABLED));
        // A partial name with no pick leaves Fixing inactive. Typing x to complete Snorlax is then
        // enough to fix the block.
        assertTrue(fix(1, "Snorla", null).contains("widget Button \"Fixing\" at 118,90 80x20 inactive"));
        run("type x", "click Fixing", "use 0 64 0");
        assertNull(Minecraft.getInstance().screen);
        run("restart", "break 0 64 0", "break 1 64 0");
        assertEquals("Pikachu", entities(PixelmonEntity.class).get(0).getPokemon().getSpecies().getName());
        assertEquals("Snorlax", entities(PixelmonEntity.class).get(1).getPokemon().getSpecies().getName());
    }
}
