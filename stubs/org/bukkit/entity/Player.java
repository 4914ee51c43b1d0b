// Stand-in for the Bukkit API's org.bukkit.entity.Player: a player on the stand-in server. What the player would
// see (messages, menus opened and closed, pushes) is printed on the console.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player extends LivingEntity implements CommandSender {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<>();
    private boolean op;
    private Inventory openMenu;
    private float walkSpeed = 0.2F;
    private boolean sneaking;
    private boolean allowFlight;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void setOp(boolean value) {
        op = value;
    }

    /** Given by the host, as a permissions plug-in would. */
    public void addPermission(String node) {
        permissions.add(node);
    }

    /** An operator has every node; anyone else only the nodes given. */
    @Override
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print(name + " reads: " + message);
    }

    /** A menu already open is closed first. */
    public InventoryView openInventory(Inventory menu) {
        closeInventory();
        openMenu = menu;
        Bukkit.getServer().print(name + " opens menu \"" + menu.getTitle() + "\"");
        return getOpenInventory();
    }

    public void closeInventory() {
        if (openMenu != null) {
            Bukkit.getServer().print(name + " closes menu \"" + openMenu.getTitle() + "\"");
            openMenu = null;
        }
    }

    /** With no menu open, the view shows the player's own inventory. */
    public InventoryView getOpenInventory() {
        return new InventoryView(openMenu != null ? openMenu : inventory);
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float speed) {
        walkSpeed = speed;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean value) {
        sneaking = value;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    public void setVelocity(Vector velocity) {
        Bukkit.getServer().print(name + " is pushed " + velocity);
    }

    @Override
    public String toString() {
        return name;
    }
}
