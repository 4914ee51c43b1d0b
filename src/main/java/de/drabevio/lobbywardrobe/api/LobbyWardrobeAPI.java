/*
 * Builds the wardrobe's chest menus from config text and runs a per-player "disco" effect that
 * keeps recolouring worn leather armour. The constructor stores the plugin in a static field, and
 * every static method reads titles, item names and the refresh rate through it, so one instance
 * must be created before any menu is built. Each menu builder first fills every slot with the same
 * filler pane and then overwrites chosen slots with named items before returning the built
 * inventory. The disco state lives in a static map keyed by player name: discoArmor adds or
 * removes a repeating task there, and hasDiscoArmor only reads it.
 */
package de.drabevio.lobbywardrobe.api;

import de.drabevio.developerapi.inventorybuilder.InventoryBuilder;
import de.drabevio.developerapi.itembuilder.BannerBuilder;
import de.drabevio.developerapi.itembuilder.ItemBuilder;
import de.drabevio.developerapi.itembuilder.LeatherArmorBuilder;
import de.drabevio.developerapi.itembuilder.SkullBuilder;
import de.drabevio.developerapi.packets.VersionChecker;
import de.drabevio.lobbywardrobe.LobbyWardrobe;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.banner.PatternType;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Everything except the constructor is static. An instance exists only to hand over the plugin,
 * and creating a second instance replaces the stored plugin for every caller at once.
 */
public class LobbyWardrobeAPI implements Listener {

    /**
     * Source of all config lookups below. It stays null until the constructor runs, so any static
     * method called earlier fails at its first getConfig call.
     */
    private static LobbyWardrobe pl;
    /**
     * Disco armor tasks keyed by player name. An entry is added when the effect starts and
     * removed when it is toggled off, so at most one task per name is held here.
     */
    private static HashMap<String, BukkitRunnable> run = new HashMap<>();

    /**
     * Stores the plugin for all static methods. It must run before any menu builder or discoArmor
     * is used.
     */
    public LobbyWardrobeAPI(LobbyWardrobe main) {
        pl = main;
    }

    /**
     * Builds the three-row hub menu, with one entry per sub-menu plus the clear and stop-disco
     * buttons. Only this method fixes the slots; what a click on each slot does is not handled in
     * this class.
     */
    public static Inventory mainInventory(Player p) {
        // 27 slots is three rows of nine. The replace turns '&' colour codes typed in the config
        // into the '§' codes the client renders, and every other title and name below uses the
        // same replacement.
        InventoryBuilder ib = new InventoryBuilder(p, 27, pl.getConfig().getString("Inventories.Main Menu.Name").replace("&", "§"));

        // Fills all 27 slots first, so every slot not set later still shows a pane. This must come
        // before the real items, because setItem on the same slot replaces the pane, and running
        // it afterwards would cover every item.
        for (int i = 0; i < 27; i++) {
            // The "§r" name is a bare formatting reset, so hovering a filler pane shows no real
            // name.
            ib.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE, 1, 15)
                    .setDisplayName("§r")
                    .build());
        }

        //Player Heads
        ib.setItem(4, new SkullBuilder(1)
                .setOwner("ExampleDev")
                .setDisplayName(pl.getConfig().getString("Inventories.Main Menu.Items.Player Heads Name").replace("&", "§"))
                .build());

        //Heads
        ib.setItem(11, new ItemBuilder(Material.BEACON)
                .setDisplayName(pl.getConfig().getString("Inventories.Main Menu.Items.Heads Name").replace("&", "§"))
                .build());

        //Banners
        ib.setItem(12, new BannerBuilder(1)
                .setBaseColor(DyeColor.WHITE)
                .addPattern(DyeColor.MAGENTA, PatternType.GRADIENT_UP)
                .addPattern(DyeColor.CYAN, PatternType.GRADIENT)
                .addPattern(DyeColor.ORANGE, PatternType.FLOWER)
                .setDisplayName(pl.getConfig().getString("Inventories.Main Menu.Items.Banners Name").replace("&", "§"))
                .build());

        //Boots
        ib.setItem(14, new ItemBuilder(Material.DIAMOND_BOOTS)
                .setDisplayName(pl.getConfig().getString("Inventories.Main Menu.Items.Boots Name").replace("&", "§"))
                .build());


        //Armor
        ib.setItem(15, new ItemBuilder(Material.DIAMOND_CHESTPLATE)
                .setDisplayName(pl.getConfig().getString("Inventories.Main Menu.Items.Armor Name").replace("&", "§"))
                .build());

        // Slots 21 and 23 both hold barriers. The two items differ only in slot, display name and
        // the single lore line on 23, so slot or name is what tells them apart.
        ib.setItem(21, new ItemBuilder(Material.BARRIER)
                .setDisplayName(pl.getConfig().getString("Inventories.Main Menu.Items.Clear Name").replace("&", "§"))
                .build());

        // Arrays.asList wraps the one configured string, so the lore is always exactly one line.
        // Colour codes are converted before the list is built.
        ib.setItem(23, new ItemBuilder(Material.BARRIER)
                .setLore(Arrays.asList(pl.getConfig().getString("Inventories.Main Menu.Items.Stop Disco Lore").replace("&", "§")))
                .setDisplayName(pl.getConfig().getString("Inventories.Main Menu.Items.Stop Disco Name").replace("&", "§"))
                .build());

        // The builder is discarded after create, so each call returns a freshly built inventory
        // and nothing is cached between players or calls.
        return ib.create();
    }

    /**
     * Builds one page of the two-page player-head menu. A page value of 1 selects the first page.
     * Every other value, including 0 or 3, falls through the ternaries to the second page's
     * content.
     */
    public static Inventory playerHeadsInventory(Player p, int page) {
        // 36 slots give four rows. The heads fill rows two and three, and the last row holds the
        // close and paging buttons.
        InventoryBuilder ib = new InventoryBuilder(p, 36, pl.getConfig().getString("Inventories.Player Heads Menu.Name").replace("&", "§"));

        //Player Names from the 2. Page
        List<String> owners = Arrays.asList("MHF_Squid", "MHF_Golem", "MHF_MushroomCow", "MHF_Pig", "MHF_Cow", "MHF_Chicken",
                "MHF_WSkeleton", "MHF_Spider", "MHF_Slime", "MHF_Skeleton", "MHF_Shulker", "MHF_PigZombie", "MHF_LavaSlime",
                "MHF_Enderman", "MHF_Creeper", "MHF_CaveSpider", "MHF_Blaze", "MHF_Ghast");

        // The same fill-then-overwrite pattern as the main menu, here over all 36 slots.
        for (int i = 0; i < 36; i++) {
            ib.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE, 1, 15)
                    .setDisplayName("§r")
                    .build());
        }

        // j is the slot index and i is the entry number. They move together, so the 18 heads land
        // in the consecutive slots 9 through 26.
        int j = 9;
        // On page 1, owner and name both come from config keys "Items.1" to "Items.18". On other
        // pages the owner comes from the fixed 18-entry list, and the name comes from keys 19 to
        // 36. For example, on page 2 with i = 1, the owner is owners.get(0), the name key is
        // "Items.19.Head Name" and the slot is 9. With i = 18, the owner is owners.get(17), the
        // key is "Items.36" and the slot is 26.
        for (int i = 1; i <= 18; i++) {
            ib.setItem(j, new SkullBuilder(1)
                    .setOwner(page == 1 ? pl.getConfig().getString("Inventories.Player Heads Menu.Items." + i + ".Head Owner") : owners.get(i - 1))
                    .setDisplayName(page == 1 ? pl.getConfig().getString("Inventories.Player Heads Menu.Items." + i + ".Head Name").replace("&", "§") : pl.getConfig().getString("Inventories.Player Heads Menu.Items." + (i + 18) + ".Head Name").replace("&", "§"))
                    .build());
            // The increment stays in step with i, so it reaches 27 only after the last head, and
            // slot 27, the start of the bottom row, keeps its filler.
            j++;
        }

        // Set after the head loop, but slot 4 lies in the top row and the loop never touches it.
        // Its name and lore are fixed strings, not config text.
        ib.setItem(4, new SkullBuilder(1)
                .setOwner("ExampleDev")
                .setLore(Arrays.asList("§5§oDeveloper of this Plugin"))
                .setDisplayName("§4§lExampleDev")
                .build());

        // Slot 31 is the centre of the fourth row: 27 + 4.
        ib.setItem(31, new ItemBuilder(Material.BARRIER)
                .setDisplayName(pl.getConfig().getString("Inventories.Player Heads Menu.Items.Close Inventory").replace("&", "§"))
                .build());

        // The paging button sits at the bottom-right area (slot 34) as "next" on page 1 and at the
        // bottom-left area (slot 28) as "previous" on any other page. Only one of the two slots
        // gets a button, and the other keeps its filler.
        ib.setItem(page == 1 ? 34 : 28, page == 1 ? new ItemBuilder(Material.STAINED_GLASS_PANE, 1, 5)
                .setDisplayName(pl.getConfig().getString("Inventories.Player Heads Menu.Items.Next Page").replace("&", "§"))
                .build() : new ItemBuilder(Material.STAINED_GLASS_PANE, 1, 5)
                .setDisplayName(pl.getConfig().getString("Inventories.Player Heads Menu.Items.Previous Page").replace("&", "§"))
                .build());

        // Returns a new inventory for each call, so switching pages means building and opening a
        // new one.
        return ib.create();
    }

    /**
     * Builds the head-slot item menu. The entries are ordinary block items, not skulls, arranged
     * in two rows of seven with columns 0 and 8 left as filler.
     */
    public static Inventory headsInventory(Player p) {
        // Four rows of nine. Item names come from "Inventories.Heads Menu.Items.<block name>"
        // keys.
        InventoryBuilder ib = new InventoryBuilder(p, 36, pl.getConfig().getString("Inventories.Heads Menu.Name").replace("&", "§"));

        // Fills all 36 slots before the blocks overwrite their slots.
        for (int i = 0; i < 36; i++) {
            ib.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE, 1, 15)
                    .setDisplayName("§r")
                    .build());
        }

        //Heads
        ib.setItem(10, new ItemBuilder(Material.DIAMOND_BLOCK)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.Diamond Block").replace("&", "§"))
                .build());

        // Slots 10 to 16 form the second row without its first and last column. Slots 19 to 25 do
        // the same in the third row.
        ib.setItem(11, new ItemBuilder(Material.GLASS)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.Glass Block").replace("&", "§"))
                .build());

        ib.setItem(12, new ItemBuilder(Material.REDSTONE_LAMP_OFF)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.Redstone Lamp Block").replace("&", "§"))
                .build());

        ib.setItem(13, new ItemBuilder(Material.MELON_BLOCK)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.Melon Block").replace("&", "§"))
                .build());

        ib.setItem(14, new ItemBuilder(Material.BOOKSHELF)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.Bookshelf Block").replace("&", "§"))
                .build());

        ib.setItem(15, new ItemBuilder(Material.PISTON_STICKY_BASE)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.Piston Block").replace("&", "§"))
                .build());

        ib.setItem(16, new ItemBuilder(Material.TNT)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.TNT Block").replace("&", "§"))
                .build());

        // The third row starts at 19, not 18, to keep the left column as filler, matching the row
        // above.
        ib.setItem(19, new ItemBuilder(Material.JACK_O_LANTERN)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.Jack O Lantern Block").replace("&", "§"))
                .build());

        ib.setItem(20, new ItemBuilder(Material.ICE)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.Ice Block").replace("&", "§"))
                .build());

        ib.setItem(21, new ItemBuilder(Material.PRISMARINE)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.Prismarine Block").replace("&", "§"))
                .build());

        ib.setItem(22, new ItemBuilder(Material.SEA_LANTERN)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.Sea Lantern Block").replace("&", "§"))
                .build());

        ib.setItem(23, new ItemBuilder(Material.PUMPKIN)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.Pumpkin Block").replace("&", "§"))
                .build());

        ib.setItem(24, new ItemBuilder(Material.WEB)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.Web Block").replace("&", "§"))
                .build());

        ib.setItem(25, new ItemBuilder(Material.SPONGE)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.Sponge Block").replace("&", "§"))
                .build());

        // Close button at 31, the centre of the bottom row, the same slot as in the player-head
        // menu.
        ib.setItem(31, new ItemBuilder(Material.BARRIER)
                .setDisplayName(pl.getConfig().getString("Inventories.Heads Menu.Items.Close Inventory").replace("&", "§"))
                .build());

        // Returns the built inventory. Clicks on the blocks are not handled in this method.
        return ib.create();
    }

    /**
     * Builds the six-row banner menu: 14 plain-colour banners in the upper rows, 14 patterned ones
     * in the lower rows and a close button.
     */
    public static Inventory bannersInventory(Player p) {
        // 54 slots is six rows, the largest chest size used in this class.
        InventoryBuilder ib = new InventoryBuilder(p, 54, pl.getConfig().getString("Inventories.Banners Menu.Name").replace("&", "§"));

        // Fill runs over all 54 slots so the gaps between banner rows show panes.
        for (int i = 0; i < 54; i++) {
            ib.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE, 1, 15)
                    .setDisplayName("§r")
                    .build());
        }


        //Colored Banners
        ib.setItem(9, new BannerBuilder(1)
                .setBaseColor(DyeColor.BLACK)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Black Banner").replace("&", "§"))
                .build());

        // Plain banners set only a base colour and add no patterns.
        ib.setItem(10, new BannerBuilder(1)
                .setBaseColor(DyeColor.WHITE)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.White Banner").replace("&", "§"))
                .build());

        ib.setItem(11, new BannerBuilder(1)
                .setBaseColor(DyeColor.GRAY)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Gray Banner").replace("&", "§"))
                .build());

        ib.setItem(12, new BannerBuilder(1)
                .setBaseColor(DyeColor.SILVER)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Silver Banner").replace("&", "§"))
                .build());

        ib.setItem(13, new BannerBuilder(1)
                .setBaseColor(DyeColor.BLUE)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Blue Banner").replace("&", "§"))
                .build());

        ib.setItem(14, new BannerBuilder(1)
                .setBaseColor(DyeColor.LIGHT_BLUE)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Light Blue Banner").replace("&", "§"))
                .build());

        ib.setItem(15, new BannerBuilder(1)
                .setBaseColor(DyeColor.GREEN)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Green Banner").replace("&", "§"))
                .build());

        ib.setItem(16, new BannerBuilder(1)
                .setBaseColor(DyeColor.LIME)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Lime Banner").replace("&", "§"))
                .build());

        ib.setItem(17, new BannerBuilder(1)
                .setBaseColor(DyeColor.CYAN)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Cyan Banner").replace("&", "§"))
                .build());

        // The second plain row holds five banners in slots 20 to 24, centred under the nine in the
        // full row 9 to 17.
        ib.setItem(20, new BannerBuilder(1)
                .setBaseColor(DyeColor.YELLOW)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Yellow Banner").replace("&", "§"))
                .build());

        ib.setItem(21, new BannerBuilder(1)
                .setBaseColor(DyeColor.RED)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Red Banner").replace("&", "§"))
                .build());

        ib.setItem(22, new BannerBuilder(1)
                .setBaseColor(DyeColor.ORANGE)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Orange Banner").replace("&", "§"))
                .build());

        ib.setItem(23, new BannerBuilder(1)
                .setBaseColor(DyeColor.PURPLE)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Purple Banner").replace("&", "§"))
                .build());

        ib.setItem(24, new BannerBuilder(1)
                .setBaseColor(DyeColor.PINK)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Pink Banner").replace("&", "§"))
                .build());


        //Banners
        ib.setItem(28, new BannerBuilder(1)
                .setBaseColor(DyeColor.RED)
                .addPattern(DyeColor.WHITE, PatternType.HALF_HORIZONTAL_MIRROR)
                .addPattern(DyeColor.BLACK, PatternType.RHOMBUS_MIDDLE)
                .addPattern(DyeColor.BLACK, PatternType.STRIPE_MIDDLE)
                .addPattern(DyeColor.WHITE, PatternType.CIRCLE_MIDDLE)
                .addPattern(DyeColor.RED, PatternType.STRIPE_TOP)
                .addPattern(DyeColor.WHITE, PatternType.STRIPE_BOTTOM)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Pokeball Banner").replace("&", "§"))
                .build());

        // Patterns are layered in the order addPattern is called, and each later layer is drawn
        // over the earlier ones. Reordering these calls changes the picture even when the set of
        // patterns stays the same.
        ib.setItem(29, new BannerBuilder(1)
                .setBaseColor(DyeColor.WHITE)
                .addPattern(DyeColor.BLACK, PatternType.FLOWER)
                .addPattern(DyeColor.WHITE, PatternType.HALF_HORIZONTAL_MIRROR)
                .addPattern(DyeColor.BLACK, PatternType.TRIANGLES_TOP)
                .addPattern(DyeColor.WHITE, PatternType.STRIPE_CENTER)
                .addPattern(DyeColor.BLACK, PatternType.CREEPER)
                .addPattern(DyeColor.WHITE, PatternType.STRIPE_BOTTOM)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Panda Banner").replace("&", "§"))
                .build());

        ib.setItem(30, new BannerBuilder(1)
                .setBaseColor(DyeColor.PURPLE)
                .addPattern(DyeColor.PURPLE, PatternType.STRIPE_MIDDLE)
                .addPattern(DyeColor.BLACK, PatternType.CREEPER)
                .addPattern(DyeColor.BLACK, PatternType.CURLY_BORDER)
                .addPattern(DyeColor.BLACK, PatternType.STRIPE_CENTER)
                .addPattern(DyeColor.BLACK, PatternType.TRIANGLE_TOP)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Enderdragon Banner").replace("&", "§"))
                .build());

        ib.setItem(31, new BannerBuilder(1)
                .setBaseColor(DyeColor.ORANGE)
                .addPattern(DyeColor.YELLOW, PatternType.BRICKS)
                .addPattern(DyeColor.CYAN, PatternType.HALF_HORIZONTAL)
                .addPattern(DyeColor.LIME, PatternType.FLOWER)
                .addPattern(DyeColor.CYAN, PatternType.BORDER)
                .addPattern(DyeColor.LIME, PatternType.CIRCLE_MIDDLE)
                .addPattern(DyeColor.CYAN, PatternType.CURLY_BORDER)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Pineapple Banner").replace("&", "§"))
                .build());

        ib.setItem(32, new BannerBuilder(1)
                .setBaseColor(DyeColor.WHITE)
                .addPattern(DyeColor.GREEN, PatternType.RHOMBUS_MIDDLE)
                .addPattern(DyeColor.BROWN, PatternType.STRIPE_BOTTOM)
                .addPattern(DyeColor.ORANGE, PatternType.STRIPE_CENTER)
                .addPattern(DyeColor.BROWN, PatternType.BORDER)
                .addPattern(DyeColor.BLACK, PatternType.STRIPE_MIDDLE)
                .addPattern(DyeColor.BLACK, PatternType.HALF_HORIZONTAL)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Villager Banner").replace("&", "§"))
                .build());

        // The longest pattern stack in this menu, with seven addPattern calls. It opens and closes
        // with a STRIPE_BOTTOM layer in two colours, so the final one is drawn over everything
        // added between.
        ib.setItem(33, new BannerBuilder(1)
                .setBaseColor(DyeColor.WHITE)
                .addPattern(DyeColor.LIGHT_BLUE, PatternType.STRIPE_BOTTOM)
                .addPattern(DyeColor.BROWN, PatternType.STRAIGHT_CROSS)
                .addPattern(DyeColor.WHITE, PatternType.HALF_VERTICAL)
                .addPattern(DyeColor.BROWN, PatternType.TRIANGLES_TOP)
                .addPattern(DyeColor.BROWN, PatternType.HALF_HORIZONTAL_MIRROR)
                .addPattern(DyeColor.LIGHT_BLUE, PatternType.CURLY_BORDER)
                .addPattern(DyeColor.BLUE, PatternType.STRIPE_BOTTOM)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Ship Banner").replace("&", "§"))
                .build());

        ib.setItem(34, new BannerBuilder(1)
                .setBaseColor(DyeColor.RED)
                .addPattern(DyeColor.BLUE, PatternType.TRIANGLE_BOTTOM)
                .addPattern(DyeColor.RED, PatternType.STRIPE_SMALL)
                .addPattern(DyeColor.WHITE, PatternType.STRIPE_MIDDLE)
                .addPattern(DyeColor.BLUE, PatternType.CURLY_BORDER)
                .addPattern(DyeColor.RED, PatternType.CIRCLE_MIDDLE)
                .addPattern(DyeColor.BLUE, PatternType.BORDER)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Squid Banner").replace("&", "§"))
                .build());

        // The second patterned row runs from slot 37 to 43, directly under the first row at 28 to
        // 34, leaving columns 0 and 8 as filler.
        ib.setItem(37, new BannerBuilder(1)
                .setBaseColor(DyeColor.MAGENTA)
                .addPattern(DyeColor.BLUE, PatternType.GRADIENT_UP)
                .addPattern(DyeColor.BLACK, PatternType.CURLY_BORDER)
                .addPattern(DyeColor.BLACK, PatternType.TRIANGLES_TOP)
                .addPattern(DyeColor.BLACK, PatternType.STRIPE_SMALL)
                .addPattern(DyeColor.BLACK, PatternType.TRIANGLES_BOTTOM)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Scratches Banner").replace("&", "§"))
                .build());

        ib.setItem(38, new BannerBuilder(1)
                .setBaseColor(DyeColor.ORANGE)
                .addPattern(DyeColor.CYAN, PatternType.STRAIGHT_CROSS)
                .addPattern(DyeColor.CYAN, PatternType.CROSS)
                .addPattern(DyeColor.MAGENTA, PatternType.CURLY_BORDER)
                .addPattern(DyeColor.ORANGE, PatternType.FLOWER)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Flower Banner").replace("&", "§"))
                .build());

        ib.setItem(39, new BannerBuilder(1)
                .setBaseColor(DyeColor.BLUE)
                .addPattern(DyeColor.LIGHT_BLUE, PatternType.BORDER)
                .addPattern(DyeColor.LIGHT_BLUE, PatternType.TRIANGLES_TOP)
                .addPattern(DyeColor.LIGHT_BLUE, PatternType.TRIANGLES_BOTTOM)
                .addPattern(DyeColor.LIGHT_BLUE, PatternType.RHOMBUS_MIDDLE)
                .addPattern(DyeColor.BLUE, PatternType.CIRCLE_MIDDLE)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Water Banner").replace("&", "§"))
                .build());

        ib.setItem(40, new BannerBuilder(1)
                .setBaseColor(DyeColor.PURPLE)
                .addPattern(DyeColor.BLUE, PatternType.RHOMBUS_MIDDLE)
                .addPattern(DyeColor.YELLOW, PatternType.CIRCLE_MIDDLE)
                .addPattern(DyeColor.WHITE, PatternType.CURLY_BORDER)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Point Banner").replace("&", "§"))
                .build());

        ib.setItem(41, new BannerBuilder(1)
                .setBaseColor(DyeColor.CYAN)
                .addPattern(DyeColor.MAGENTA, PatternType.CIRCLE_MIDDLE)
                .addPattern(DyeColor.BLACK, PatternType.FLOWER)
                .addPattern(DyeColor.YELLOW, PatternType.BORDER)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Eye Banner").replace("&", "§"))
                .build());

        ib.setItem(42, new BannerBuilder(1)
                .setBaseColor(DyeColor.BLUE)
                .addPattern(DyeColor.BLACK, PatternType.BRICKS)
                .addPattern(DyeColor.CYAN, PatternType.GRADIENT_UP)
                .addPattern(DyeColor.WHITE, PatternType.BORDER)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Wall Banner").replace("&", "§"))
                .build());

        ib.setItem(43, new BannerBuilder(1)
                .setBaseColor(DyeColor.WHITE)
                .addPattern(DyeColor.BLACK, PatternType.CURLY_BORDER)
                .addPattern(DyeColor.BLACK, PatternType.SKULL)
                .addPattern(DyeColor.BLACK, PatternType.TRIANGLE_BOTTOM)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Death Banner").replace("&", "§"))
                .build());

        // Slot 49 is the centre of the sixth row: 45 + 4.
        ib.setItem(49, new ItemBuilder(Material.BARRIER)
                .setDisplayName(pl.getConfig().getString("Inventories.Banners Menu.Items.Close Inventory").replace("&", "§"))
                .build());

        // Returns the inventory with all 28 banners and the close button in place.
        return ib.create();
    }

    /**
     * Builds the five-row boots menu of dyed leather boots. Each pair differs only by its RGB
     * colour and its configured name.
     */
    public static Inventory bootsInventory(Player p) {
        // 45 slots is five rows, so the close button at 40 sits in the centre of the last row: 36
        // + 4.
        InventoryBuilder ib = new InventoryBuilder(p, 45, pl.getConfig().getString("Inventories.Boots Menu.Name").replace("&", "§"));

        // Fills all 45 slots before the boots overwrite theirs.
        for (int i = 0; i < 45; i++) {
            ib.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE, 1, 15)
                    .setDisplayName("§r")
                    .build());
        }


        //Colored Boots
        ib.setItem(9, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(255, 0, 0)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Love Boots").replace("&", "§"))
                .build());

        // setColor takes red, green and blue as separate values. Here that is (30, 87, 222),
        // mostly blue with some green.
        ib.setItem(10, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(30, 87, 222)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Rain Boots").replace("&", "§"))
                .build());

        ib.setItem(11, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(0, 0, 102)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Yolo Boots").replace("&", "§"))
                .build());

        ib.setItem(12, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(102, 0, 102)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Potion Boots").replace("&", "§"))
                .build());

        ib.setItem(13, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(153, 0, 0)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Angry Boots").replace("&", "§"))
                .build());

        ib.setItem(14, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(255, 102, 0)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Lava Boots").replace("&", "§"))
                .build());

        ib.setItem(15, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(241, 253, 129)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.End Boots").replace("&", "§"))
                .build());

        ib.setItem(16, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(0, 255, 17)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Happy Boots").replace("&", "§"))
                .build());

        ib.setItem(17, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(255, 111, 0)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Flame Boots").replace("&", "§"))
                .build());

        // This row continues with no gap from slot 17, so slot 18, the left edge of the third row,
        // holds boots rather than filler.
        ib.setItem(18, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(239, 0, 255)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Music Boots").replace("&", "§"))
                .build());

        ib.setItem(19, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(149, 43, 43)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Explosive Boots").replace("&", "§"))
                .build());

        ib.setItem(20, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(255, 255, 255)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Snow Boots").replace("&", "§"))
                .build());

        ib.setItem(21, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(29, 175, 44)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Slime Boots").replace("&", "§"))
                .build());

        ib.setItem(22, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(168, 168, 168)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Glyph Boots").replace("&", "§"))
                .build());

        ib.setItem(23, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(76, 76, 76)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Crit Boots").replace("&", "§"))
                .build());

        ib.setItem(24, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(101, 176, 108)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Magic Boots").replace("&", "§"))
                .build());

        // Uses the same RGB (102, 0, 102) as the boots in slot 12, so the two pairs look identical
        // and differ only in name.
        ib.setItem(25, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(102, 0, 102)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Witch Boots").replace("&", "§"))
                .build());

        ib.setItem(26, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(0, 155, 255)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Cloud Boots").replace("&", "§"))
                .build());

        // Slot 27 is skipped, so the fourth row starts one column in.
        ib.setItem(28, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(77, 255, 0)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Jump Boots").replace("&", "§"))
                .build());

        ib.setItem(29, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(0, 255, 255)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Speed Boots").replace("&", "§"))
                .build());

        ib.setItem(30, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(0, 204, 0)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Drunk Boots").replace("&", "§"))
                .build());

        // Slot 31 is skipped, which leaves a pane between 30 and 32 in the fourth row.
        ib.setItem(32, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(70, 70, 70)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Invisibility Boots").replace("&", "§"))
                .build());

        // Only when the detected server version equals one of these two values are slots 33 and 34
        // filled. On every other version they keep the filler pane, and the two config names are
        // never read.
        if (VersionChecker.getBukkitVersion() == VersionChecker.BukkitVersion.v1_11_R1 || VersionChecker.getBukkitVersion() == VersionChecker.BukkitVersion.v1_12_R1) {
            ib.setItem(33, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                    .setColor(116, 183, 15)
                    .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Totem Boots").replace("&", "§"))
                    .build());

            ib.setItem(34, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                    .setColor(180, 183, 174)
                    .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Spit Boots").replace("&", "§"))
                    .build());
        }

        // The close button uses its own config key per menu, so each menu can label it
        // differently.
        ib.setItem(40, new ItemBuilder(Material.BARRIER)
                .setDisplayName(pl.getConfig().getString("Inventories.Boots Menu.Items.Close Inventory").replace("&", "§"))
                .build());

        // Returns the inventory. The boots are only displayed here, and putting them on is not
        // done in this method.
        return ib.create();
    }


    /**
     * Builds the six-row armour menu as a grid. Columns 0 to 4 are leather in five colours, and
     * columns 5 to 8 are chainmail, gold, iron and diamond. Rows two to five hold helmet,
     * chestplate, leggings and boots.
     */
    public static Inventory armorInventory(Player p) {
        // Six rows. Config keys follow "Items.<material or colour>.<piece>".
        InventoryBuilder ib = new InventoryBuilder(p, 54, pl.getConfig().getString("Inventories.Armor Menu.Name").replace("&", "§"));

        // Fills all 54 slots so the top and bottom rows stay panes except for the disco item and
        // the close button.
        for (int i = 0; i < 54; i++) {
            ib.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE, 1, 15)
                    .setDisplayName("§r")
                    .build());
        }

        // Slot 4, top centre, shows one chestplate as the disco entry. Its colour is fixed here,
        // and the changing colours only appear once discoArmor runs. Its name key is "Disco
        // Armor.Item", separate from the per-piece keys the disco task reads.
        ib.setItem(4, new LeatherArmorBuilder(Material.LEATHER_CHESTPLATE, 1)
                .setColor(102, 0, 102)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Disco Armor.Item").replace("&", "§"))
                .build());

        //Leather Armor
        ib.setItem(9, new LeatherArmorBuilder(Material.LEATHER_HELMET, 1)
                .setColor(Color.WHITE)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.White.Helmet").replace("&", "§"))
                .build());

        // Leather pieces take Bukkit Color constants rather than RGB triples. Each colour keeps
        // the same column in all four rows, and each row is nine slots below the one above.
        ib.setItem(10, new LeatherArmorBuilder(Material.LEATHER_HELMET, 1)
                .setColor(Color.BLACK)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Black.Helmet").replace("&", "§"))
                .build());

        ib.setItem(11, new LeatherArmorBuilder(Material.LEATHER_HELMET, 1)
                .setColor(Color.BLUE)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Blue.Helmet").replace("&", "§"))
                .build());

        ib.setItem(12, new LeatherArmorBuilder(Material.LEATHER_HELMET, 1)
                .setColor(Color.RED)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Red.Helmet").replace("&", "§"))
                .build());

        ib.setItem(13, new LeatherArmorBuilder(Material.LEATHER_HELMET, 1)
                .setColor(Color.LIME)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Lime.Helmet").replace("&", "§"))
                .build());

        // Chestplates begin at 18, nine after the helmets at 9, so a colour's helmet and
        // chestplate line up vertically.
        ib.setItem(18, new LeatherArmorBuilder(Material.LEATHER_CHESTPLATE, 1)
                .setColor(Color.WHITE)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.White.Chestplate").replace("&", "§"))
                .build());

        ib.setItem(19, new LeatherArmorBuilder(Material.LEATHER_CHESTPLATE, 1)
                .setColor(Color.BLACK)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Black.Chestplate").replace("&", "§"))
                .build());

        ib.setItem(20, new LeatherArmorBuilder(Material.LEATHER_CHESTPLATE, 1)
                .setColor(Color.BLUE)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Blue.Chestplate").replace("&", "§"))
                .build());

        ib.setItem(21, new LeatherArmorBuilder(Material.LEATHER_CHESTPLATE, 1)
                .setColor(Color.RED)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Red.Chestplate").replace("&", "§"))
                .build());

        ib.setItem(22, new LeatherArmorBuilder(Material.LEATHER_CHESTPLATE, 1)
                .setColor(Color.LIME)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Lime.Chestplate").replace("&", "§"))
                .build());

        ib.setItem(27, new LeatherArmorBuilder(Material.LEATHER_LEGGINGS, 1)
                .setColor(Color.WHITE)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.White.Leggings").replace("&", "§"))
                .build());

        ib.setItem(28, new LeatherArmorBuilder(Material.LEATHER_LEGGINGS, 1)
                .setColor(Color.BLACK)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Black.Leggings").replace("&", "§"))
                .build());

        ib.setItem(29, new LeatherArmorBuilder(Material.LEATHER_LEGGINGS, 1)
                .setColor(Color.BLUE)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Blue.Leggings").replace("&", "§"))
                .build());

        ib.setItem(30, new LeatherArmorBuilder(Material.LEATHER_LEGGINGS, 1)
                .setColor(Color.RED)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Red.Leggings").replace("&", "§"))
                .build());

        ib.setItem(31, new LeatherArmorBuilder(Material.LEATHER_LEGGINGS, 1)
                .setColor(Color.LIME)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Lime.Leggings").replace("&", "§"))
                .build());

        ib.setItem(36, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(Color.WHITE)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.White.Boots").replace("&", "§"))
                .build());

        ib.setItem(37, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(Color.BLACK)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Black.Boots").replace("&", "§"))
                .build());

        ib.setItem(38, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(Color.BLUE)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Blue.Boots").replace("&", "§"))
                .build());

        ib.setItem(39, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(Color.RED)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Red.Boots").replace("&", "§"))
                .build());

        ib.setItem(40, new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                .setColor(Color.LIME)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Lime.Boots").replace("&", "§"))
                .build());


        //Chainmail Armor
        ib.setItem(14, new ItemBuilder(Material.CHAINMAIL_HELMET, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Chainmail.Helmet").replace("&", "§"))
                .build());

        // Each non-leather material owns one column. Chainmail's pieces are at 14, 23, 32 and 41,
        // each nine apart.
        ib.setItem(23, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Chainmail.Chestplate").replace("&", "§"))
                .build());

        ib.setItem(32, new ItemBuilder(Material.CHAINMAIL_LEGGINGS, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Chainmail.Leggings").replace("&", "§"))
                .build());

        ib.setItem(41, new ItemBuilder(Material.CHAINMAIL_BOOTS, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Chainmail.Boots").replace("&", "§"))
                .build());


        //Gold Armor
        ib.setItem(15, new ItemBuilder(Material.GOLD_HELMET, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Gold.Helmet").replace("&", "§"))
                .build());

        // Gold column: 15, 24, 33 and 42.
        ib.setItem(24, new ItemBuilder(Material.GOLD_CHESTPLATE, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Gold.Chestplate").replace("&", "§"))
                .build());

        ib.setItem(33, new ItemBuilder(Material.GOLD_LEGGINGS, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Gold.Leggings").replace("&", "§"))
                .build());

        ib.setItem(42, new ItemBuilder(Material.GOLD_BOOTS, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Gold.Boots").replace("&", "§"))
                .build());


        //Iron Armor
        ib.setItem(16, new ItemBuilder(Material.IRON_HELMET, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Iron.Helmet").replace("&", "§"))
                .build());

        // Iron column: 16, 25, 34 and 43.
        ib.setItem(25, new ItemBuilder(Material.IRON_CHESTPLATE, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Iron.Chestplate").replace("&", "§"))
                .build());

        ib.setItem(34, new ItemBuilder(Material.IRON_LEGGINGS, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Iron.Leggings").replace("&", "§"))
                .build());

        ib.setItem(43, new ItemBuilder(Material.IRON_BOOTS, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Iron.Boots").replace("&", "§"))
                .build());


        //Diamond Armor
        ib.setItem(17, new ItemBuilder(Material.DIAMOND_HELMET, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Diamond.Helmet").replace("&", "§"))
                .build());

        // Diamond column: 17, 26, 35 and 44, the right edge of rows two to five.
        ib.setItem(26, new ItemBuilder(Material.DIAMOND_CHESTPLATE, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Diamond.Chestplate").replace("&", "§"))
                .build());

        ib.setItem(35, new ItemBuilder(Material.DIAMOND_LEGGINGS, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Diamond.Leggings").replace("&", "§"))
                .build());

        ib.setItem(44, new ItemBuilder(Material.DIAMOND_BOOTS, 1)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Diamond.Boots").replace("&", "§"))
                .build());

        // Close button in the centre of the bottom row, the same slot 49 as in the banner menu.
        ib.setItem(49, new ItemBuilder(Material.BARRIER)
                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Close Inventory").replace("&", "§"))
                .build());

        // Returns the inventory. The disco toggle itself only runs when discoArmor is called.
        return ib.create();
    }

    /**
     * True while a disco task is registered under the player's name. The lookup uses the name,
     * which stays the same while the player is online, not the display name, object or UUID.
     */
    public static boolean hasDiscoArmor(Player p) {
        // Returns false for a player who never toggled on, one who toggled off, and one without
        // the disco permission, since discoArmor never adds an entry for that last case.
        return run.containsKey(p.getName());
    }

    /**
     * Starts or stops the recoloring disco armor for the player. The on/off state is whether the
     * static map holds an entry under the player's name.
     */
    public static void discoArmor(Player p) {
        // Without this permission the call does nothing at all: no toggle, no message, and no
        // armour change.
        if (p.hasPermission("LobbyWardrobe.Armor.Disco")) {
            // The map entry is the only on/off flag, so calling this twice in a row turns the
            // effect on and then off.
            if (run.containsKey(p.getName())) {
                // Cancels the repeating task before dropping the entry. If the entry were removed
                // first, the task could no longer be reached to stop it, and it would keep
                // repainting the armour.
                run.get(p.getName()).cancel();
                run.remove(p.getName());
                // Clears all four armour slots, not only pieces the task put there. Anything the
                // player wore when the effect was turned off is removed too.
                p.getInventory().setHelmet(null);
                p.getInventory().setChestplate(null);
                p.getInventory().setLeggings(null);
                p.getInventory().setBoots(null);
            } else {
                // A fresh runnable is created on every toggle-on, because a BukkitRunnable can be
                // scheduled only once. The entry must be stored before scheduling, because the
                // next line fetches the task back out of the map.
                run.put(p.getName(), new BukkitRunnable() {

                    // The task captures this Player object and writes to its inventory on each
                    // tick of the timer.
                    @Override
                    public void run() {
                        // Each run builds four new pieces, each with three independently drawn
                        // channels. random(255) returns 0 to 254, and adding 1 gives 1 to 255, so
                        // a channel never reaches 0. For example, draws of 0, 127 and 254 produce
                        // colour (1, 128, 255).
                        p.getInventory().setHelmet(new LeatherArmorBuilder(Material.LEATHER_HELMET, 1)
                                .setColor(LobbyWardrobeAPI.random(255) + 1, LobbyWardrobeAPI.random(255) + 1, LobbyWardrobeAPI.random(255) + 1)
                                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Disco Armor.Helmet").replace("&", "§"))
                                .build());

                        // The names are read from config on every run, so a changed config value
                        // shows on the next repaint without toggling.
                        p.getInventory().setChestplate(new LeatherArmorBuilder(Material.LEATHER_CHESTPLATE, 1)
                                .setColor(LobbyWardrobeAPI.random(255) + 1, LobbyWardrobeAPI.random(255) + 1, LobbyWardrobeAPI.random(255) + 1)
                                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Disco Armor.Chestplate").replace("&", "§"))
                                .build());

                        p.getInventory().setLeggings(new LeatherArmorBuilder(Material.LEATHER_LEGGINGS, 1)
                                .setColor(LobbyWardrobeAPI.random(255) + 1, LobbyWardrobeAPI.random(255) + 1, LobbyWardrobeAPI.random(255) + 1)
                                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Disco Armor.Leggings").replace("&", "§"))
                                .build());

                        p.getInventory().setBoots(new LeatherArmorBuilder(Material.LEATHER_BOOTS, 1)
                                .setColor(LobbyWardrobeAPI.random(255) + 1, LobbyWardrobeAPI.random(255) + 1, LobbyWardrobeAPI.random(255) + 1)
                                .setDisplayName(pl.getConfig().getString("Inventories.Armor Menu.Items.Disco Armor.Boots").replace("&", "§"))
                                .build());
                    }

                });

                // The same config value is both the delay before the first run and the period
                // between runs, in server ticks. A rate of 10 means the first repaint comes 10
                // ticks after the toggle and then repeats every 10 ticks, about twice a second at
                // 20 ticks per second. Until that first run, the player's current armour is left
                // as it is.
                run.get(p.getName()).runTaskTimer(pl, pl.getConfig().getInt("Config.Disco Armor Refresh Rate"), pl.getConfig().getInt("Config.Disco Armor Refresh Rate"));
            }
        }
    }

    /**
     * Returns a value from 0 to max - 1. max must be positive, since Random.nextInt rejects zero
     * or negative bounds with an IllegalArgumentException.
     */
    private static int random(int max) {
        // A new Random is created per call, and the disco task calls this twelve times per run:
        // three channels for each of four pieces.
        return new Random().nextInt(max);
    }
}
