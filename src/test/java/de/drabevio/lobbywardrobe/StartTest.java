/*
 * Checks enabling, from what the server printed while the plug-in enabled. The default config must
 * be saved byte for byte, and both commands and all four listeners must be registered.
 */
package de.drabevio.lobbywardrobe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class StartTest extends ConsoleTest {

    @Test
    void enablingSavesTheDefaultConfigAndHandsOnCommandsAndListeners() throws IOException {
        // The resource path is relative, so it resolves against the working directory the tests
        // run in.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(config()));
        assertTrue(enabled.contains("Commands: [spawnwardrobe, wardrobe]"), enabled);
        for (String listener : new String[] {"PlayerJoin", "ItemInteract", "InventoryClick", "PlayerMove"}) {
            assertTrue(enabled.contains("listens with " + listener + "Listener"), enabled);
        }
    }
}
