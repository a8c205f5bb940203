/*
 * Forces each poke_lucky outcome in turn by setting one chance to 101 and the rest to 0. It checks
 * the block left behind and the entities spawned. The legendary, ultra-beast and monster-box
 * blocks are checked as well.
 */
package brasarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.Test;

class LuckyBlockTest extends GameTest {

    /**
     * Places and breaks a poke_lucky at 0, 64, 0 and returns the block that then stands there.
     * That block is air when the outcome only spawns entities.
     */
    static Block breakLucky(int pokemon, int mob, int rocket, int chest, int legend, int beast, int monsChest) {
        chances(pokemon, mob, rocket, chest, legend, beast, monsChest);
        run("place brasarel:poke_lucky 0 64 0", "break 0 64 0");
        return level().getBlockState(pos(0, 64, 0)).getBlock();
    }

    @Test
    void luckyBlockOutcomesFollowTheChances() {
        assertEquals(Blocks.AIR, breakLucky(101, 0, 0, 0, 0, 0, 0));
        assertEquals(1, entities(PixelmonEntity.class).size());
        // With the Pokémon outcome still forced, a forced legend or beast chance leaves a
        // legendrand or beastrand block instead of air.
        assertEquals(Objects.Blocks.legendrand.get(), breakLucky(101, 0, 0, 0, 101, 0, 0));
        assertEquals(Objects.Blocks.beastrand.get(), breakLucky(101, 0, 0, 0, 0, 101, 0));
        breakLucky(0, 101, 0, 0, 0, 0, 0);
        // Earlier calls share this world, so this only looks for any vanilla mob among all
        // entities.
        assertTrue(level().getAllEntities().stream().anyMatch(e -> e.getType().toString().startsWith("minecraft:") && e instanceof Mob));
        breakLucky(0, 0, 101, 0, 0, 0, 0);
        assertEquals(1, entities(Characters.Musashi.class).size());
        assertEquals(1, entities(Characters.Kojiro.class).size());
        assertEquals(Blocks.CHEST, breakLucky(0, 0, 0, 101, 0, 0, 0));
        assertTrue(level().getBlockEntity(pos(0, 64, 0)) instanceof ChestBlockEntity);
        // The previous chest is broken so the next poke_lucky can be placed on the same spot.
        run("break 0 64 0");
        // A monster-chest chance of 101 on top of the chest outcome yields a monster box with its
        // own block entity.
        assertEquals(Objects.Blocks.monsterbox.get(), breakLucky(0, 0, 0, 101, 0, 0, 101));
        assertTrue(level().getBlockEntity(pos(0, 64, 0)) instanceof Objects.TileMonsterBlock);
    }

    @Test
    void legendaryAndUltraBeastBlocksSpawnTheirKind() {
        run("place brasarel:legendaries_lucky 1 64 1", "break 1 64 1", "place brasarel:ultrabeasts_lucky 2 64 2", "break 2 64 2");
        assertTrue(entities(PixelmonEntity.class).get(0).getPokemon().getSpecies().isLegendary());
        assertTrue(entities(PixelmonEntity.class).get(1).getPokemon().getSpecies().isUltraBeast());
        assertEquals(Blocks.AIR, level().getBlockState(pos(2, 64, 2)).getBlock());
    }

    @Test
    void usedMonsterBoxBecomesASizeFourMonsterDrawnAsAChest() {
        run("place brasarel:monsterbox 3 64 3", "use 3 64 3");
        assertEquals(Blocks.AIR, level().getBlockState(pos(3, 64, 3)).getBlock());
        Characters.Monster monster = entities(Characters.Monster.class).get(0);
        assertEquals(4, monster.getSize());
        assertTrue(run("world").contains("brasarel:monster at 3.5 64.0 3.5") && run("world").contains("drawn: [item 1 minecraft:chest]"));
    }
}
