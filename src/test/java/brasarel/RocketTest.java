/*
 * Checks the Team Rocket mobs. Each spawn egg spawns its mob, and Musashi takes one inventory
 * stack once the hit command targets it. Kojiro takes one party Pokémon, keeps it in its store
 * across a restart and returns it when killed. If the owner's party is full by then, the Pokémon
 * is lost.
 */
package brasarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class RocketTest extends GameTest {

    /**
     * Counts filled party slots among the six, since empty ones are null.
     */
    static long partySize() {
        PlayerPartyStorage party = StorageProxy.getPartyNow(player());
        return java.util.stream.IntStream.range(0, 6).filter(i -> party.get(i) != null).count();
    }

    @Test
    void spawnEggsSpawnTheirMobs() {
        run("give brasarel:musashi_spawn_egg", "useitem 0 63 0", "give brasarel:kojiro_spawn_egg", "useitem 2 63 0", "give brasarel:moster_spawn_egg", "useitem 4 63 0");
        assertEquals(1, entities(Characters.Musashi.class).size());
        assertEquals(1, entities(Characters.Kojiro.class).size());
        assertEquals(1, entities(Characters.Monster.class).size());
        // Eggs are used on blocks at y 63, so the mob stands on top at y 64.
        assertEquals(64.0, entities(Characters.Kojiro.class).get(0).getY());
    }

    @Test
    void musashiStealsAnInventoryStack() {
        run("give brasarel:musashi_spawn_egg", "useitem 0 63 0");
        // All 36 slots hold apples, so losing one stack shows as 35 non-empty slots.
        for (int i = 0; i < 36; i++) {
            player().getInventory().setItem(i, new ItemStack(Items.APPLE, 3));
        }
        run("hit " + entities(Characters.Musashi.class).get(0).getId());
        assertEquals(35, player().getInventory().items.stream().filter(item -> !item.isEmpty()).count());
    }

    @Test
    void kojiroStealsAPokemonAndGivesItBackWhenKilled() {
        run("pokegive Pikachu", "pokegive Eevee", "pokegive Snorlax", "pokegive Bulbasaur", "pokegive Squirtle", "pokegive Charmander");
        run("give brasarel:kojiro_spawn_egg", "useitem 0 63 0");
        run("hit " + entities(Characters.Kojiro.class).get(0).getId());
        assertEquals(5, partySize());
        assertNotNull(StorageProxy.getPartyNow(player()).get(0));
        // After the restart the stolen Pokémon is still in store slot 0 and slot 1 is empty, so
        // the store is saved with the entity.
        run("restart");
        Characters.Kojiro kojiro = entities(Characters.Kojiro.class).get(0);
        assertNotNull(kojiro.getStore()[0]);
        assertNull(kojiro.getStore()[1]);
        // Killing Kojiro brings the party back to six and leaves one Pixelmon entity in the world.
        run("kill " + kojiro.getId());
        assertEquals(6, partySize());
        assertEquals(1, entities(PixelmonEntity.class).size());
        assertTrue(entities(Characters.Kojiro.class).isEmpty());
    }

    @Test
    void kojiroKilledWhileTheOwnersPartyIsFullGivesNothingBack() {
        run("pokegive Pikachu", "give brasarel:kojiro_spawn_egg", "useitem 0 63 0");
        Characters.Kojiro kojiro = entities(Characters.Kojiro.class).get(0);
        // Storing the Pokémon directly and then emptying party slot 0 gives the state a theft
        // leaves, without a hit.
        kojiro.pokeAdd(StorageProxy.getPartyNow(player()).get(0), 0);
        StorageProxy.getPartyNow(player()).set(0, null);
        // Six more Pokémon fill the party before the kill. The store still ends empty and nothing
        // spawns.
        run("pokegive Eevee", "pokegive Snorlax", "pokegive Bulbasaur", "pokegive Squirtle", "pokegive Charmander", "pokegive Mewtwo", "kill " + kojiro.getId());
        assertNull(kojiro.getStore()[0]);
        assertEquals(6, partySize());
        assertTrue(entities(PixelmonEntity.class).isEmpty());
    }
}
