/*
 * Guards the lobby item and runs the wardrobe menus. On each click in an enabled world, it first
 * cancels moves of the lobby item, recognised by its configured display name, for players without
 * the move permission. It then matches the clicked inventory's title against the six configured
 * menu names and cancels the click so menu items stay put, before acting on the clicked item:
 * opening a submenu, equipping a piece, clearing armor or stopping disco armor. Drops are
 * cancelled while a menu is open, and for the lobby item without the drop permission. Config is
 * read afresh on every event.
 */
package de.drabevio.lobbywardrobe.listeners;

import de.drabevio.lobbywardrobe.LobbyWardrobe;
import de.drabevio.lobbywardrobe.api.LobbyWardrobeAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

public class InventoryClickListener implements Listener {

    private LobbyWardrobe pl;

    public InventoryClickListener(LobbyWardrobe main) {
        this.pl = main;
    }

    @EventHandler
    public void onWardrobeInvClick(InventoryClickEvent e) {

        Player p = (Player) e.getWhoClicked();
        // getClickedInventory is the half of the view that was clicked, so a menu is recognised
        // only when its own section is clicked, not the player's inventory below it.
        Inventory inv = e.getClickedInventory();
        ItemStack is = e.getCurrentItem();

        // An empty slot or an item without meta or display name is no lobby item, so a menu still
        // cancels its click. Any other null here throws and is swallowed below, ending handling
        // silently, such as a missing config key. A cancel already set still stands.
        try {
            // Outside the enabled worlds nothing is cancelled, not even a menu click.
            if (pl.getConfig().getStringList("Config.Enabled Worlds").contains(p.getWorld().getName())) {
                // The wardrobe item setting is "ID:subID, amount, name, slot", split on comma plus
                // space. For "5:1, 1, &eWardrobe, 4", name[2] is "&eWardrobe", which is compared
                // after & becomes §.
                String[] name = pl.getConfig().getString("Config.Wardrobe Item").split(", ");
                // Only the display name identifies the lobby item, compared case-insensitively,
                // and its type is not checked. This runs before the menu check, so it applies in
                // any inventory.
                if (is != null && is.getItemMeta() != null && name[2].replace("&", "§").equalsIgnoreCase(is.getItemMeta().getDisplayName())) {
                    // With the move permission the click is left alone here, though a menu match
                    // below still cancels it.
                    if (!p.hasPermission("LobbyWardrobe.LobbyItem.Move")) {
                        e.setCancelled(true);
                    }
                }
                if (inv.getName() != null) {
                    // A menu is identified by title alone: any inventory whose name equals the
                    // configured one, ignoring case, gets that menu's handling.
                    if (inv.getName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Main Menu.Name").replace("&", "§"))) {
                        // Cancelling before any branch keeps the clicked item in the menu whatever
                        // action follows, including clicks that match no action.
                        e.setCancelled(true);
                        // A null display name skips every action, though the click is already
                        // cancelled.
                        if (is.getItemMeta().getDisplayName() != null) {
                            if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Main Menu.Items.Player Heads Name").replace("&", "§"))) {
                                // The player heads menu always opens at page 1 from here.
                                p.openInventory(LobbyWardrobeAPI.playerHeadsInventory(p, 1));
                            } else if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Main Menu.Items.Heads Name").replace("&", "§"))) {
                                // The heads, banners, boots and armor menus take no page number.
                                p.openInventory(LobbyWardrobeAPI.headsInventory(p));
                            } else if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Main Menu.Items.Banners Name").replace("&", "§"))) {
                                p.openInventory(LobbyWardrobeAPI.bannersInventory(p));
                            } else if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Main Menu.Items.Boots Name").replace("&", "§"))) {
                                p.openInventory(LobbyWardrobeAPI.bootsInventory(p));
                            } else if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Main Menu.Items.Armor Name").replace("&", "§"))) {
                                p.openInventory(LobbyWardrobeAPI.armorInventory(p));
                            } else if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Main Menu.Items.Clear Name").replace("&", "§"))) {
                                // Clear resets walk speed to 0.2, Bukkit's default, removes nausea
                                // and empties all four armor slots.
                                p.setWalkSpeed(0.2f);
                                p.removePotionEffect(PotionEffectType.CONFUSION);
                                p.getInventory().setHelmet(null);
                                p.getInventory().setChestplate(null);
                                p.getInventory().setLeggings(null);
                                p.getInventory().setBoots(null);
                                // The cleared message is sent even when no armor was worn.
                                p.sendMessage(pl.getConfig().getString("Messages.Inventory Cleared").replace("&", "§"));
                            } else if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Main Menu.Items.Stop Disco Name").replace("&", "§"))) {
                                // Nothing happens unless hasDiscoArmor reports true. discoArmor is
                                // the same call the Armor menu makes when the disco chestplate is
                                // picked.
                                if (LobbyWardrobeAPI.hasDiscoArmor(p)) {
                                    LobbyWardrobeAPI.discoArmor(p);
                                    p.sendMessage(pl.getConfig().getString("Messages.Disco Armor Stoped").replace("&", "§"));
                                }
                            }
                        }
                    } else if (inv.getName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Player Heads Menu.Name").replace("&", "§"))) {
                        e.setCancelled(true);
                        // Only skull items can be equipped here; anything else is tested against
                        // the close and page button names.
                        if (is.getType() == Material.SKULL_ITEM) {
                            // The permission node is built from the display name with colour codes
                            // stripped. The regex drops § followed by one of 0-9, a-f, k-o or r,
                            // in either case, so "§6Alpha" needs LobbyWardrobe.PlayerHeads.Alpha
                            // unless the wildcard node is held.
                            if (p.hasPermission("LobbyWardrobe.PlayerHeads.*") || p.hasPermission("LobbyWardrobe.PlayerHeads." + is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", ""))) {
                                // The head goes into the helmet slot, replacing whatever was worn
                                // there.
                                p.getInventory().setHelmet(is);
                                // [ITEM] is filled with the stripped name before & becomes §, so
                                // the message "&aEquipped [ITEM]" with item "§6Alpha" gives
                                // "§aEquipped Alpha".
                                p.sendMessage(pl.getConfig().getString("Messages.Item Equipped").replace("[ITEM]", is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", "")).replace("&", "§"));
                            }
                        } else if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Player Heads Menu.Items.Close Inventory").replace("&", "§"))) {
                            // The menu is closed now, and the main menu is opened from a sync task
                            // one tick later rather than inside this click event.
                            p.closeInventory();
                            Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
                                @Override
                                public void run() {
                                    p.openInventory(LobbyWardrobeAPI.mainInventory(p));
                                }
                            }, 1);
                        } else if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Player Heads Menu.Items.Next Page").replace("&", "§"))) {
                            // Page numbers are fixed: Next always requests page 2 and Previous
                            // page 1, so this handler only ever shows those two pages.
                            p.openInventory(LobbyWardrobeAPI.playerHeadsInventory(p, 2));
                        } else if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Player Heads Menu.Items.Previous Page").replace("&", "§"))) {
                            p.openInventory(LobbyWardrobeAPI.playerHeadsInventory(p, 1));
                        }
                    } else if (inv.getName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Heads Menu.Name").replace("&", "§"))) {
                        e.setCancelled(true);
                        // Every item other than a glass pane or a barrier counts as a head; those
                        // two types fall through to the close-button name check.
                        if (is.getType() != Material.STAINED_GLASS_PANE && is.getType() != Material.BARRIER) {
                            if (p.hasPermission("LobbyWardrobe.Heads.*") || p.hasPermission("LobbyWardrobe.Heads." + is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", ""))) {
                                p.getInventory().setHelmet(is);
                                p.sendMessage(pl.getConfig().getString("Messages.Item Equipped").replace("[ITEM]", is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", "")).replace("&", "§"));
                            }
                        } else if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Heads Menu.Items.Close Inventory").replace("&", "§"))) {
                            p.closeInventory();
                            Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
                                @Override
                                public void run() {
                                    p.openInventory(LobbyWardrobeAPI.mainInventory(p));
                                }
                            }, 1);
                        }
                    } else if (inv.getName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Banners Menu.Name").replace("&", "§"))) {
                        e.setCancelled(true);
                        // Only banners can be equipped here, and they go into the helmet slot.
                        if (is.getType() == Material.BANNER) {
                            if (p.hasPermission("LobbyWardrobe.Banners.*") || p.hasPermission("LobbyWardrobe.Banners." + is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", ""))) {
                                p.getInventory().setHelmet(is);
                                p.sendMessage(pl.getConfig().getString("Messages.Item Equipped").replace("[ITEM]", is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", "")).replace("&", "§"));
                            }
                        } else if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Banners Menu.Items.Close Inventory").replace("&", "§"))) {
                            p.closeInventory();
                            Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
                                @Override
                                public void run() {
                                    p.openInventory(LobbyWardrobeAPI.mainInventory(p));
                                }
                            }, 1);
                        }
                    } else if (inv.getName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Armor Menu.Name").replace("&", "§"))) {
                        e.setCancelled(true);
                        // Permission is tested first, from the stripped display name. Every branch
                        // below, the close item included, runs only when it passes.
                        if (p.hasPermission("LobbyWardrobe.Armor.*") || p.hasPermission("LobbyWardrobe.Armor." + is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", ""))) {
                            // The material family decides the slot: helmets, chestplates, leggings
                            // and boots each go to their own armor slot.
                            if (is.getType() == Material.LEATHER_HELMET || is.getType() == Material.CHAINMAIL_HELMET || is.getType() == Material.GOLD_HELMET || is.getType() == Material.IRON_HELMET || is.getType() == Material.DIAMOND_HELMET) {
                                p.getInventory().setHelmet(is);
                                p.sendMessage(pl.getConfig().getString("Messages.Item Equipped").replace("[ITEM]", is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", "")).replace("&", "§"));
                            } else if (is.getType() == Material.LEATHER_CHESTPLATE || is.getType() == Material.CHAINMAIL_CHESTPLATE || is.getType() == Material.GOLD_CHESTPLATE || is.getType() == Material.IRON_CHESTPLATE || is.getType() == Material.DIAMOND_CHESTPLATE) {
                                // A leather chestplate whose name matches the configured disco
                                // item, ignoring case, is handed to discoArmor instead of being
                                // worn directly. Every other chestplate is equipped as it is.
                                if (is.getType() == Material.LEATHER_CHESTPLATE) {
                                    if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Armor Menu.Items.Disco Armor.Item").replace("&", "§"))) {
                                        LobbyWardrobeAPI.discoArmor(p);
                                        p.sendMessage(pl.getConfig().getString("Messages.Item Equipped").replace("[ITEM]", is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", "")).replace("&", "§"));
                                    } else {
                                        p.getInventory().setChestplate(is);
                                        p.sendMessage(pl.getConfig().getString("Messages.Item Equipped").replace("[ITEM]", is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", "")).replace("&", "§"));
                                    }
                                } else {
                                    p.getInventory().setChestplate(is);
                                    p.sendMessage(pl.getConfig().getString("Messages.Item Equipped").replace("[ITEM]", is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", "")).replace("&", "§"));
                                }
                            } else if (is.getType() == Material.LEATHER_LEGGINGS || is.getType() == Material.CHAINMAIL_LEGGINGS || is.getType() == Material.GOLD_LEGGINGS || is.getType() == Material.IRON_LEGGINGS || is.getType() == Material.DIAMOND_LEGGINGS) {
                                p.getInventory().setLeggings(is);
                                p.sendMessage(pl.getConfig().getString("Messages.Item Equipped").replace("[ITEM]", is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", "")).replace("&", "§"));
                            } else if (is.getType() == Material.LEATHER_BOOTS || is.getType() == Material.CHAINMAIL_BOOTS || is.getType() == Material.GOLD_BOOTS || is.getType() == Material.IRON_BOOTS || is.getType() == Material.DIAMOND_BOOTS) {
                                p.getInventory().setBoots(is);
                                p.sendMessage(pl.getConfig().getString("Messages.Item Equipped").replace("[ITEM]", is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", "")).replace("&", "§"));
                            } else if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Armor Menu.Items.Close Inventory").replace("&", "§"))) {
                                p.closeInventory();
                                Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
                                    @Override
                                    public void run() {
                                        p.openInventory(LobbyWardrobeAPI.mainInventory(p));
                                    }
                                }, 1);
                            }
                        }
                    } else if (inv.getName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Boots Menu.Name").replace("&", "§"))) {
                        e.setCancelled(true);
                        // Only leather boots can be equipped from this menu.
                        if (is.getType() == Material.LEATHER_BOOTS) {
                            if (p.hasPermission("LobbyWardrobe.Boots.*") || p.hasPermission("LobbyWardrobe.Boots." + is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", ""))) {
                                p.getInventory().setBoots(is);
                                p.sendMessage(pl.getConfig().getString("Messages.Item Equipped").replace("[ITEM]", is.getItemMeta().getDisplayName().replaceAll("§((?i)[0-9a-fk-or])", "")).replace("&", "§"));
                            }
                        } else if (is.getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getString("Inventories.Boots Menu.Items.Close Inventory").replace("&", "§"))) {
                            p.closeInventory();
                            Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
                                @Override
                                public void run() {
                                    p.openInventory(LobbyWardrobeAPI.mainInventory(p));
                                }
                            }, 1);
                        }
                    }
                }
            }
        } catch (NullPointerException npe) {
        }
    }

    /**
     * Runs for every drop; outside an enabled world it changes nothing.
     */
    @EventHandler
    public void onDrop(PlayerDropItemEvent e){
        Player p = e.getPlayer();
        try {
            if (pl.getConfig().getStringList("Config.Enabled Worlds").contains(p.getWorld().getName())) {
                String[] name = pl.getConfig().getString("Config.Wardrobe Item").split(", ");
                // A drop is cancelled while any of the six menus is the player's open view, judged
                // by its title, and separately for the lobby item without the drop permission.
                // Neither check ever un-cancels the event.
                if (p.getOpenInventory().getTitle() != null) {
                    if (p.getOpenInventory().getTitle().equalsIgnoreCase(pl.getConfig().getString("Inventories.Main Menu.Name").replace("&", "§")) || p.getOpenInventory().getTitle().equalsIgnoreCase(pl.getConfig().getString("Inventories.Player Heads Menu.Name").replace("&", "§")) || p.getOpenInventory().getTitle().equalsIgnoreCase(pl.getConfig().getString("Inventories.Heads Menu.Name").replace("&", "§")) || p.getOpenInventory().getTitle().equalsIgnoreCase(pl.getConfig().getString("Inventories.Banners Menu.Name").replace("&", "§")) || p.getOpenInventory().getTitle().equalsIgnoreCase(pl.getConfig().getString("Inventories.Boots Menu.Name").replace("&", "§")) || p.getOpenInventory().getTitle().equalsIgnoreCase(pl.getConfig().getString("Inventories.Armor Menu.Name").replace("&", "§"))) {
                        e.setCancelled(true);
                    }
                }
                // The lobby item is matched by display name only. An item with no meta or no
                // display name throws here and the exception is swallowed, leaving any cancel from
                // the menu check in place.
                if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase(name[2].replace("&", "§"))) {
                    if (!p.hasPermission("LobbyWardrobe.LobbyItem.Drop")) {
                        e.setCancelled(true);
                    }
                }
            }
        } catch (NullPointerException npe) {
        }
    }
}
