/*
 * Gives each test a fresh world before it runs and static helpers for the tests. The helpers send
 * console lines, read the screen description and reach the server player, the overworld and its
 * entities. chances() writes the lucky-block outcome figures kept per world.
 */
package brasarel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.BeforeEach;

// Each test plays a new world of the one loaded game, through the console as a player would.
abstract class GameTest {

    @BeforeEach
    void newWorld() throws Exception {
        net.minecraft.client.main.Main.newWorld(0);
    }

    // Runs console lines and returns what the game logged.
    static String run(String... lines) {
        // System.out is swapped for a buffer so the returned log holds only what these lines
        // printed. The finally restores it even when a line throws, and the log is then echoed so
        // it still shows in the test output.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            for (String line : lines) {
                net.minecraft.client.main.Main.exec(line);
            }
        } finally {
            System.setOut(out);
        }
        out.print(log);
        return log.toString();
    }

    static ServerPlayer player() {
        return Minecraft.getInstance().player.serverPlayer;
    }

    static ServerLevel level() {
        return net.minecraft.client.main.Main.server.overworld();
    }

    static String screen() {
        return Minecraft.getInstance().describeScreen();
    }

    static <T extends Entity> java.util.List<T> entities(Class<T> type) {
        return level().getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    static BlockPos pos(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    /**
     * Arguments follow the order of the seven setters. Tests pass 101 to force an outcome and 0 to
     * rule it out.
     */
    static void chances(int pokemon, int mob, int rocket, int chest, int legend, int beast, int monsChest) {
        Data.Server.World.setPrePokemon(level(), pokemon);
        Data.Server.World.setPreMob(level(), mob);
        Data.Server.World.setPreRocket(level(), rocket);
        Data.Server.World.setPreChest(level(), chest);
        Data.Server.World.setPreLegend(level(), legend);
        Data.Server.World.setPreBeast(level(), beast);
        Data.Server.World.setPreMonschest(level(), monsChest);
    }
}
