/*
 * Checks what each pair of boots does once worn, by driving the plug-in with console lines (join,
 * command, click, move, sneak, show) and matching the printed trace. Each test starts on a 1.12.2
 * server and wears boots through the Boots menu, which stays open, so later clicks swap one pair
 * for another. A few tests restart the server as another Minecraft version; the restart keeps the
 * same folder and so the saved config.
 */
package de.drabevio.lobbywardrobe;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class BootEffectsTest extends ConsoleTest {

    /** Steve joins and puts on the boots in that slot of the Boots menu, which stays open. */
    private void wear(int slot) {
        // Being op grants every node, and main-menu slot 14 is the Boots button, as MenuTest
        // shows. After start() the join is needed again, because a new server has no players.
        run("op Steve", "join Steve world", "cmd Steve wardrobe", "click Steve 14", "click Steve " + slot);
    }

    @Test
    void bootsShowParticlesAtTheFeetAndAboveTheHeadWhileSneaking() {
        wear(9);
        // Walking shows one heart a quarter block above the feet, which are at y 64.
        assertTrue(run("move Steve").contains("particle HEART x1 at world (0.0, 64.25, 1.0)"));
        // Sneak toggles sneaking on, which moves the particle to y 66 and one block further along
        // z.
        assertTrue(run("sneak Steve", "move Steve").contains("particle HEART x1 at world (0.0, 66.0, 2.0)"));
    }

    @Test
    void minecraft18PlaysEffectsInsteadOfParticles() throws Exception {
        // This replaces the 1.12.2 server the test began on. The version decides whether the boots
        // play an effect or a particle; 1.8.8 plays WATERDRIP at 64.27 rather than 64.25.
        start("1.8.8");
        wear(10);
        String out = run("move Steve");
        assertTrue(out.contains("effect WATERDRIP (1) at world (0.0, 64.27, 1.0)"), out);
        assertFalse(out.contains("particle"), out);
    }

    @Test
    void speedJumpAndInvisibilityBoots() {
        // Slot 29 holds the speed boots.
        wear(29);
        assertTrue(run("move Steve", "show Steve").contains("walk speed: 1.0"));
        // Each sneak line toggles sneaking, so while sneaking the walk speed falls back to 0.2.
        assertTrue(run("sneak Steve", "move Steve", "show Steve").contains("walk speed: 0.2"));
        // Slots 28 and 32 swap to jump and invisibility boots, whose effects are given on the move
        // and last 20 ticks.
        assertTrue(run("click Steve 28", "move Steve").contains("Steve gets potion effect JUMP amplifier 1 for 20 ticks"));
        assertTrue(run("click Steve 32", "move Steve").contains("Steve gets potion effect INVISIBILITY amplifier 0 for 20 ticks"));
        // Back on speed boots, this sneak toggles sneaking off, so the walk speed of 1.0 returns.
        assertTrue(run("click Steve 29", "sneak Steve", "move Steve", "show Steve").contains("walk speed: 1.0"));
        // No console line takes boots off, so this goes through the player directly. The next move
        // resets the speed to 0.2.
        player("Steve").getInventory().setBoots(null);
        assertTrue(run("move Steve", "show Steve").contains("walk speed: 0.2"));
    }

    @Test
    void cloudBootsPushAndLetFlyOnlyWhileSneaking() {
        wear(26);
        String walking = run("move Steve", "show Steve");
        assertTrue(walking.contains("particle SPELL_INSTANT") && !walking.contains("pushed") && walking.contains("flight: false"), walking);
        String sneaking = run("sneak Steve", "move Steve", "show Steve");
        // Only while sneaking do the cloud boots push the player 0.2 up and 0.7 along z and allow
        // flight.
        assertTrue(sneaking.contains("Steve is pushed (0.0, 0.2, 0.7)") && sneaking.contains("flight: true"), sneaking);
        player("Steve").getInventory().setBoots(null);
        assertTrue(run("move Steve", "show Steve").contains("flight: false"));
        // Flight is allowed by other means, then cloud boots are worn while still sneaking, then
        // slot 9's Love Boots. The swap leaves flight on; in these steps only boots coming off
        // clear it.
        player("Steve").setAllowFlight(true);
        assertTrue(run("click Steve 26", "move Steve", "click Steve 9", "move Steve", "show Steve").contains("flight: true"));
    }

    @Test
    void drunkBootsGiveNauseaWhenSneakIsToggled() {
        wear(30);
        // Toggling sneak on gives nausea at amplifier 4 for 999999999 ticks, ambient and without
        // particles. Toggling it off clears every effect.
        assertTrue(run("sneak Steve").contains("Steve gets potion effect CONFUSION amplifier 4 for 999999999 ticks, ambient, no particles"));
        assertTrue(run("sneak Steve", "show Steve").contains("potion effects: []"));
        // Plain leather boots with no name must neither give nausea nor make the sneak listener
        // throw; "Could not pass" is the server's log line for such an exception.
        player("Steve").getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS, 1, (short) 0));
        String unnamed = run("sneak Steve");
        assertFalse(unnamed.contains("Could not pass") || unnamed.contains("gets potion effect"), unnamed);
    }

    @Test
    void totemAndSpitBootsOnlyOn111And112() throws Exception {
        wear(33);
        assertTrue(run("move Steve").contains("particle TOTEM x1 at world (0.0, 64.25, 1.0)"));
        // On 1.10.2, slot 34 holds a filler pane instead of spit boots, and clicking it puts
        // nothing on the feet.
        start("1.10.2");
        wear(34);
        String out = run("move Steve", "show Steve");
        assertTrue(out.contains("[34] STAINED_GLASS_PANE:15") && out.contains("boots: null"), out);
    }

    @Test
    void noEffectsOutsideTheEnabledWorlds() {
        wear(9);
        // world_nether is not an enabled world, so moving there shows no particle.
        assertFalse(run("world Steve world_nether", "move Steve").contains("particle"));
    }
}
