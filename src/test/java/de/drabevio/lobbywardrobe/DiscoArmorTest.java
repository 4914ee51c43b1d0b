/*
 * Checks Disco Armor from the Armor menu. It dresses the player in four dyed leather pieces on a
 * timer and changes their colours over time. Stop Disco and Clear on the main menu end it, and the
 * disco needs more than the armour wildcard.
 */
package de.drabevio.lobbywardrobe;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DiscoArmorTest extends ConsoleTest {

    /**
     * Cuts the four armour lines out of show's output, from helmet: up to walk speed:, so that two
     * snapshots can be compared. Both labels must be printed, with helmet first.
     */
    private static String armour(String show) {
        return show.substring(show.indexOf("helmet:"), show.indexOf("walk speed:"));
    }

    @Test
    void discoArmourRecoloursEveryRefreshUntilStopDisco() {
        // Slot 15 of the main menu opens the Armor menu.
        run("op Dana", "join Dana world", "cmd Dana wardrobe", "click Dana 15");
        assertTrue(run("click Dana 4").contains("Dana reads: §aYou are now wearing §eDisco Armor§a."));
        // Nothing is worn four ticks after starting; the fifth tick brings the first set.
        assertTrue(run("tick 4", "show Dana").contains("helmet: null"));
        String first = run("tick 1", "show Dana");
        for (String piece : new String[] {"helmet: LEATHER_HELMET:0 x1 \"§dDisco Helmet\" colour rgb(",
            "chestplate: LEATHER_CHESTPLATE:0 x1 \"§dDisco Chestplate\" colour rgb(",
            "leggings: LEATHER_LEGGINGS:0 x1 \"§dDisco Leggings\" colour rgb(", "boots: LEATHER_BOOTS:0 x1 \"§dDisco Boots\" colour rgb("}) {
            assertTrue(first.contains(piece), first);
        }
        // The armour five ticks later must differ from the first set, so each refresh dyes the
        // pieces again.
        assertNotEquals(armour(first), armour(run("tick 5", "show Dana")));
        // Slot 23 of the main menu is Stop Disco.
        assertTrue(run("cmd Dana wardrobe", "click Dana 23").contains("Dana reads: §cYour disco armor has been stopped."));
        // Ten ticks after stopping, all four slots must still be empty, so the timer takes no new
        // pieces out.
        String after = run("tick 10", "show Dana");
        assertTrue(after.contains("helmet: null") && after.contains("chestplate: null") && after.contains("leggings: null")
                && after.contains("boots: null"), after);
    }

    @Test
    void discoNeedsItsNodeAndStopDiscoARunningDisco() {
        // Eve has the wardrobe command node and the Armor.* wildcard but is not op; the wildcard
        // alone does not start the disco.
        run("perm Eve LobbyWardrobe.Commands.Wardrobe", "perm Eve LobbyWardrobe.Armor.*", "join Eve world",
                "cmd Eve wardrobe", "click Eve 15", "click Eve 4");
        assertTrue(run("tick 10", "show Eve").contains("chestplate: null"));
        // With no disco running, Stop Disco sends Eve no message.
        assertFalse(run("cmd Eve wardrobe", "click Eve 23").contains("reads"));
    }

    @Test
    void clearResetsWalkSpeedNauseaAndArmour() {
        // Cleo puts on the White Helmet (armour slot 9) and the speed boots (29), whose move sets
        // walk speed 1.0. The Boots menu stays open for the drunk boots (30), whose sneak gives
        // nausea.
        run("op Cleo", "join Cleo world", "cmd Cleo wardrobe", "click Cleo 15", "click Cleo 9",
                "cmd Cleo wardrobe", "click Cleo 14", "click Cleo 29", "move Cleo", "click Cleo 30", "sneak Cleo");
        String before = run("show Cleo");
        assertTrue(before.contains("walk speed: 1.0") && before.contains("CONFUSION") && before.contains("White Helmet"), before);
        // Slot 21 of the main menu is Clear, which must undo walk speed, effects and armour
        // together.
        assertTrue(run("cmd Cleo wardrobe", "click Cleo 21").contains("Cleo reads: §aYour wardrobe has been cleared."));
        String after = run("show Cleo");
        assertTrue(after.contains("walk speed: 0.2") && after.contains("potion effects: []") && after.contains("helmet: null")
                && after.contains("boots: null"), after);
    }
}
