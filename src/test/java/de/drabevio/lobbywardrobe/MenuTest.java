/*
 * Checks the main menu and the five menus it opens: which slot opens which menu, which click puts
 * which item in which armour slot, paging through player heads, the close buttons, and item
 * permissions. Each test starts with Steve as op in world. inMenu reopens the main menu on every
 * call, so no call depends on the menu left open before it.
 */
package de.drabevio.lobbywardrobe;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest extends ConsoleTest {

    @BeforeEach
    void joinAsOperator() {
        run("op Steve", "join Steve world");
    }

    /** Opens the main menu, clicks its button in that slot, then clicks the given slots of the menu it opened. */
    private String inMenu(int button, int... slots) {
        run("cmd Steve wardrobe", "click Steve " + button);
        StringBuilder out = new StringBuilder();
        for (int slot : slots) {
            // run resets the output buffer, so each click's output is kept here, and the final
            // show adds the worn armour and the open menu.
            out.append(run("click Steve " + slot));
        }
        return out.append(run("show Steve")).toString();
    }

    @Test
    void mainMenuButtonsOpenTheirMenus() {
        String[] titles = {"4 \"§8Player Heads Menu\"", "11 \"§8Block Heads Menu\"", "12 \"§8Banners Menu\"",
            "14 \"§8Boots Menu\"", "15 \"§8Armor Menu\""};
        for (String title : titles) {
            // The limit of 2 keeps a title that contains spaces in one piece.
            String[] slotAndTitle = title.split(" ", 2);
            assertTrue(run("cmd Steve wardrobe", "click Steve " + slotAndTitle[0]).contains("Steve opens menu " + slotAndTitle[1]));
        }
        run("cmd Steve wardrobe");
        // Slot 0 is a filler: the click is cancelled and opens nothing.
        String filler = run("click Steve 0");
        assertTrue(filler.contains("click cancelled") && !filler.contains("opens menu"), filler);
        Player steve = player("Steve");
        // A click on nothing and a click on glass without a name are fired straight at the
        // listeners, with the main menu from the previous step as the top inventory. Both must be
        // cancelled rather than fail.
        for (ItemStack item : new ItemStack[] {null, new ItemStack(Material.GLASS, 1, (short) 0)}) {
            InventoryClickEvent click = new InventoryClickEvent(steve, steve.getOpenInventory().getTopInventory(), item);
            Bukkit.getPluginManager().callEvent(click);
            assertTrue(click.isCancelled(), "an empty slot or an unnamed item: " + item);
        }
    }

    @Test
    void playerHeadsGoOnTheHeadAndTheTwoPagesTurn() {
        String out = inMenu(4, 9);
        assertTrue(out.contains("Steve reads: §aYou are now wearing §eCactus Head§a."), out);
        assertTrue(out.contains("helmet: SKULL_ITEM:3 x1 \"§eCactus Head\" owner MHF_Cactus"), out);
        // Slot 34 is Next Page. Page two begins again at slot 9 and puts Previous Page in slot 28.
        String page2 = run("click Steve 34", "show Steve");
        assertTrue(page2.contains("[9] SKULL_ITEM:3 x1 \"§eSquid Head\" owner MHF_Squid"), page2);
        assertTrue(page2.contains("[26] SKULL_ITEM:3 x1 \"§eGhast Head\" owner MHF_Ghast"), page2);
        assertTrue(page2.contains("[28] STAINED_GLASS_PANE:5 x1 \"§aPrevious Page\""), page2);
        assertTrue(run("click Steve 28", "show Steve").contains("[34] STAINED_GLASS_PANE:5 x1 \"§aNext Page\""));
    }

    @Test
    void blockHeadsAndBannersGoOnTheHead() {
        // Block head slot 10 and banner slot 28 both go to the helmet slot. The banner keeps its
        // base colour and its six patterns in the order they were added.
        assertTrue(inMenu(11, 10).contains("helmet: DIAMOND_BLOCK:0 x1 \"§bDiamond Block\""));
        assertTrue(inMenu(12, 28).contains("helmet: BANNER:0 x1 \"§cPokeball Banner\" base RED patterns [WHITE HALF_HORIZONTAL_MIRROR, "
                + "BLACK RHOMBUS_MIDDLE, BLACK STRIPE_MIDDLE, WHITE CIRCLE_MIDDLE, RED STRIPE_TOP, WHITE STRIPE_BOTTOM]"));
    }

    @Test
    void bootsGoOnTheFeet() {
        String out = inMenu(14, 9);
        assertTrue(out.contains("Steve reads: §aYou are now wearing §eLove Boots§a."), out);
        assertTrue(out.contains("boots: LEATHER_BOOTS:0 x1 \"§cLove Boots\" colour rgb(255,0,0)"), out);
    }

    @Test
    void armourPiecesGoIntoTheirOwnSlots() {
        // The Armor menu stays open, so slots 9, 23, 33 and 44 are clicked in turn, and each piece
        // lands in its own armour slot.
        String out = inMenu(15, 9, 23, 33, 44);
        assertTrue(out.contains("helmet: LEATHER_HELMET:0 x1 \"§fWhite Helmet\" colour rgb(255,255,255)"), out);
        assertTrue(out.contains("chestplate: CHAINMAIL_CHESTPLATE:0 x1 \"§7Chainmail Chestplate\""), out);
        assertTrue(out.contains("leggings: GOLD_LEGGINGS:0 x1 \"§6Gold Leggings\""), out);
        assertTrue(out.contains("boots: DIAMOND_BOOTS:0 x1 \"§bDiamond Boots\""), out);
    }

    @Test
    void everyCloseButtonReturnsToTheMainMenuOneTickLater() {
        // Each pair is a main-menu button and that menu's close slot: 31 for both head menus, 49
        // for banners and armour, 40 for boots.
        int[][] buttonAndClose = {{4, 31}, {11, 31}, {12, 49}, {14, 40}, {15, 49}};
        for (int[] menu : buttonAndClose) {
            String closed = inMenu(menu[0], menu[1]);
            // Closing leaves no menu open; the main menu comes back only on the next tick.
            assertTrue(closed.contains("closes menu") && closed.contains("menu: none"), closed);
            assertTrue(run("tick 1").contains("Steve opens menu \"§8Wardrobe\""), "menu " + menu[0]);
        }
    }

    @Test
    void anItemNeedsItsMenusWildcardOrItsOwnNode() {
        // Alex's only item node is PlayerHeads.Cake Head, written with the head's name and its
        // space, without colour codes.
        run("perm Alex LobbyWardrobe.Commands.Wardrobe", "perm Alex LobbyWardrobe.PlayerHeads.Cake Head", "join Alex world",
                "cmd Alex wardrobe", "click Alex 4");
        // Slot 9 is Cactus Head, which Alex has no node for, so nothing is put on.
        assertFalse(run("click Alex 9").contains("wearing"));
        assertTrue(run("click Alex 10").contains("Alex reads: §aYou are now wearing §eCake Head§a."));
    }
}
