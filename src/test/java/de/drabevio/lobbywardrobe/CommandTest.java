/*
 * Checks the two commands through console lines. /wardrobe opens the main menu, and its reload
 * argument rereads config.yml. /spawnwardrobe places a villager. Both are refused for a missing
 * node, a world that is not enabled, or unknown arguments.
 */
package de.drabevio.lobbywardrobe;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class CommandTest extends ConsoleTest {

    @Test
    void wardrobeOpensTheMainMenuAndReloadRereadsTheConfig() throws IOException {
        run("op Steve", "join Steve world");
        assertTrue(run("cmd Steve wardrobe").contains("Steve opens menu \"§8Wardrobe\""));
        // The file on disk changes, but the title stays the one read at enable until a reload. The
        // '&' colour codes in the config come out as '§'.
        editConfig("Name: '&8Wardrobe'", "Name: '&2Closet'");
        assertTrue(run("cmd Steve wardrobe").contains("Steve opens menu \"§8Wardrobe\""));
        run("cmd Steve wardrobe reload");
        assertTrue(run("cmd Steve wardrobe").contains("Steve opens menu \"§2Closet\""));
    }

    @Test
    void spawnWardrobeSpawnsTheNamedSlowedVillagerWhereThePlayerStands() {
        // The villager is expected on the spot where Steve stands after the move.
        run("op Steve", "join Steve world", "move Steve");
        String out = run("cmd Steve spawnwardrobe");
        assertTrue(out.contains("spawned VILLAGER at world (0.0, 64.0, 1.0)"), out);
        assertTrue(out.contains("VILLAGER is named \"§6§lWardrobe Villager\""), out);
        assertTrue(out.contains("VILLAGER shows its name"), out);
        assertTrue(out.contains("VILLAGER gets potion effect SLOW amplifier 356000 for 356000 ticks"), out);
    }

    @Test
    void commandsNeedTheirNodesAnEnabledWorldAndKnownArguments() throws IOException {
        // Alex has no node; Nina has both command nodes but stands in world_nether; Steve is op
        // but passes an unknown or an extra argument.
        run("join Alex world", "perm Nina LobbyWardrobe.Commands.Wardrobe", "perm Nina LobbyWardrobe.Commands.SpawnWardrobe",
                "join Nina world_nether", "op Steve", "join Steve world");
        assertFalse(run("cmd Alex wardrobe", "cmd Nina wardrobe", "cmd Steve wardrobe open",
                "cmd Steve wardrobe reload now").contains("opens menu"));
        assertFalse(run("cmd Alex spawnwardrobe", "cmd Nina spawnwardrobe").contains("spawned"));
        editConfig("Name: '&8Wardrobe'", "Name: '&2Closet'");
        // Alex lacks the node, so his reload is refused and Steve still gets the title from before
        // the edit.
        assertTrue(run("cmd Alex wardrobe reload", "cmd Steve wardrobe").contains("Steve opens menu \"§8Wardrobe\""));
    }
}
