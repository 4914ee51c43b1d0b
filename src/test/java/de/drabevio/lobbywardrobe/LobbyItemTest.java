/*
 * Checks the wardrobe item put in the hotbar: who gets it and in which world, how its config line
 * sets it, that using it opens the main menu, and that moving or dropping it needs extra nodes.
 */
package de.drabevio.lobbywardrobe;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class LobbyItemTest extends ConsoleTest {

    private static final String ITEM = "[4] WOOL:5 x1 \"§6Wardrobe\"";

    @Test
    void joiningOrEnteringAnEnabledWorldGivesTheItem() throws Exception {
        run("perm Steve LobbyWardrobe.LobbyItem.Get", "join Steve world");
        assertTrue(run("show Steve").contains(ITEM));
        // Entering an enabled world from another world also gives the item.
        run("perm Alex LobbyWardrobe.LobbyItem.Get", "join Alex world_nether", "world Alex world");
        assertTrue(run("show Alex").contains(ITEM));
        // start() keeps the folder, so the new server reads the edited config.yml instead of the
        // default.
        editConfig("35:5, 1, &6Wardrobe, 4", "35:1, 1, &6Wardrobe, 4");
        start("1.12.2");
        assertTrue(run("perm Steve LobbyWardrobe.LobbyItem.Get", "join Steve world", "show Steve").contains("[4] WOOL:1 x1 \"§6Wardrobe\""));
    }

    @Test
    void noItemInAWorldNotEnabledOrWithoutTheNode() {
        // Alex has the node but is only in world_nether; Bob is in world but lacks the node.
        run("perm Alex LobbyWardrobe.LobbyItem.Get", "join Alex world_nether", "join Bob world", "world Bob world");
        assertFalse(run("show Alex").contains("WOOL"));
        assertFalse(run("show Bob").contains("WOOL"));
    }

    @Test
    void usingTheItemOpensTheMainMenu() {
        run("op Steve", "join Steve world");
        assertTrue(run("use Steve 4").contains("Steve opens menu \"§8Wardrobe\""));
    }

    @Test
    void anEmptyHandOrAnotherItemOpensNothing() throws IOException {
        run("op Steve", "join Steve world");
        editConfig("35:5, 1, &6Wardrobe, 4", "35:14, 1, &cCloset, 3");
        // Reload rereads the edited line, and re-entering the world hands out the new item.
        run("cmd Steve wardrobe reload", "world Steve world");
        assertTrue(run("show Steve").contains("[3] WOOL:14 x1 \"§cCloset\""));
        // Slot 0 is empty, and slot 4 is where the old line put the item; neither matches the
        // reloaded item.
        assertFalse(run("use Steve 0", "use Steve 4").contains("opens menu"));
        assertTrue(run("use Steve 3").contains("opens menu"));
    }

    @Test
    void theItemCannotBeMovedOrDroppedWithoutTheNodes() {
        run("perm Steve LobbyWardrobe.LobbyItem.Get", "join Steve world");
        // Without the Move and Drop nodes, both actions are cancelled.
        assertTrue(run("click Steve 4").contains("click cancelled"));
        assertTrue(run("drop Steve 4").contains("drop cancelled"));
    }

    @Test
    void theNodesLetItGoButNoDropWhileAMenuIsOpen() {
        run("perm Steve LobbyWardrobe.LobbyItem.Get", "perm Steve LobbyWardrobe.LobbyItem.Move",
                "perm Steve LobbyWardrobe.LobbyItem.Drop", "perm Steve LobbyWardrobe.Commands.Wardrobe", "join Steve world");
        assertTrue(run("click Steve 4").contains("click not cancelled"));
        // Re-entering the world gives the item again, so slot 4 holds it whatever the uncancelled
        // click did.
        assertTrue(run("world Steve world", "drop Steve 4").contains("drop not cancelled"));
        // Even with the Drop node, dropping is cancelled while a wardrobe menu is open.
        assertTrue(run("world Steve world", "cmd Steve wardrobe", "drop Steve 4").contains("drop cancelled"));
    }
}
