// The stand-in server's console, the host's part of the stand-in in stubs/ (Minecraft is not rebuilt): it loads
// the plug-in that plugin.yml names, enables it, carries out one action a line and prints what a player would see.
// The actions are listed in the README.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Plays the host's part by hand: each console action moves or changes a player and then builds the
 * matching event and passes it to the plugin manager itself. For clicks and drops, it applies the
 * result only when no listener cancelled the event.
 */
public class StandInServer {

    private final Server server;
    private final File root;
    private final Map<String, Player> players = new HashMap<>();
    private JavaPlugin plugin;

    /** version is the Minecraft version stood in for; the plug-in's data folder lies in root/plugins. */
    public StandInServer(String version, File root, PrintStream console) {
        // Bukkit's Server is an interface that a server implementation provides; here it is a
        // class built from the version and console, and setting it on Bukkit lets plug-in code
        // reach it through Bukkit.getServer().
        this.server = new Server(version, console);
        this.root = root;
        Bukkit.setServer(server);
    }

    /** The first argument, if any, is the Minecraft version; 1.12.2 when none. Stops at "stop" or end of input. */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        PrintStream console = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        StandInServer host = new StandInServer(args.length > 0 ? args[0] : "1.12.2", new File("."), console);
        host.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            host.run(line);
        }
        host.disable();
    }

    /** Reads plugin.yml, creates the main class it names, hands it its name, folder and commands, and enables it. */
    public void enable() throws IOException, ReflectiveOperationException {
        Map<?, ?> description;
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = String.valueOf(description.get("name"));
        Map<String, PluginCommand> commands = new TreeMap<>();
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(command.toString().toLowerCase(), new PluginCommand());
        }
        // A real server loads the main class from the plug-in's own jar with a class loader of its
        // own; here it comes from this class path, and init takes only the name, folder and
        // commands.
        plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(root, "plugins/" + name), commands);
        server.print("[" + name + "] Enabling " + name + " v" + description.get("version") + " on " + server.getBukkitVersion());
        plugin.onEnable();
        server.print("[" + name + "] Commands: " + commands.keySet());
    }

    public void disable() {
        plugin.onDisable();
        server.print("[" + plugin.getName() + "] Disabled");
    }

    /** Carries out one console line; a line it cannot read is said so and changes nothing. */
    public void run(String line) {
        String[] words = line.trim().split(" ", 3);
        try {
            switch (words[0]) {
                case "":
                    break;
                case "join":
                    join(words[1], words[2]);
                    break;
                case "world":
                    changeWorld(player(words[1]), words[2]);
                    break;
                case "op":
                    player(words[1]).setOp(true);
                    break;
                case "perm":
                    player(words[1]).addPermission(words[2]);
                    break;
                case "cmd":
                    command(player(words[1]), words[2]);
                    break;
                case "use":
                    use(player(words[1]), Integer.parseInt(words[2]));
                    break;
                case "click":
                    click(player(words[1]), Integer.parseInt(words[2]));
                    break;
                case "drop":
                    drop(player(words[1]), Integer.parseInt(words[2]));
                    break;
                case "move":
                    move(player(words[1]));
                    break;
                case "sneak":
                    sneak(player(words[1]));
                    break;
                case "tick":
                    // Server time never passes on its own here: scheduled tasks run only when this
                    // action asks, one scheduler tick per count, whereas a running server ticks
                    // about twenty times a second.
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        server.getScheduler().tick();
                    }
                    break;
                case "show":
                    show(player(words[1]));
                    break;
                default:
                    server.print("Unknown action: " + line);
            }
        } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
            server.print("Cannot read: " + line);
        }
    }

    /** A player first named by any action is created standing in "world". */
    public Player player(String name) {
        // Unlike on a real server, where players exist only while connected, any name used in an
        // action makes a player at once, even without join.
        return players.computeIfAbsent(name, n -> new Player(n, spawn("world")));
    }

    private Location spawn(String world) {
        return new Location(server.getWorld(world), 0, 64, 0, 0, 0);
    }

    private void join(String name, String world) {
        Player p = player(name);
        p.teleport(spawn(world));
        server.print(name + " joins in " + world);
        server.getPluginManager().callEvent(new PlayerJoinEvent(p));
    }

    private void changeWorld(Player p, String world) {
        p.teleport(spawn(world));
        server.print(p.getName() + " changes to " + world);
        server.getPluginManager().callEvent(new PlayerChangedWorldEvent(p));
    }

    private void command(Player p, String line) {
        String[] words = line.split(" ");
        server.print(p.getName() + " types /" + line);
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            p.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(p, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            server.print("Exception executing command /" + line + ": " + e);
        }
    }

    private void use(Player p, int slot) {
        ItemStack item = p.getInventory().getItem(slot);
        server.print(p.getName() + " right-clicks the air holding " + (item == null ? "nothing" : item));
        server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, item));
    }

    /** An uncancelled click takes the item out of its slot. */
    private void click(Player p, int slot) {
        Inventory clicked = p.getOpenInventory().getTopInventory();
        ItemStack item = clicked.getItem(slot);
        server.print(p.getName() + " clicks slot " + slot + " of \"" + clicked.getTitle() + "\"");
        InventoryClickEvent event = new InventoryClickEvent(p, clicked, item);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            server.print("click cancelled");
        } else if (item != null) {
            clicked.setItem(slot, null);
            server.print("click not cancelled: " + p.getName() + " takes " + item);
        }
    }

    /** An uncancelled drop takes the stack out of the player's inventory. */
    private void drop(Player p, int slot) {
        ItemStack item = p.getInventory().getItem(slot);
        if (item == null) {
            server.print(p.getName() + " has nothing in slot " + slot);
            return;
        }
        PlayerDropItemEvent event = new PlayerDropItemEvent(p, new Item(p.getLocation(), item));
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            server.print("drop cancelled");
        } else {
            p.getInventory().setItem(slot, null);
            server.print("drop not cancelled: " + p.getName() + " drops " + item);
        }
    }

    /** The player steps one block forward. */
    private void move(Player p) {
        p.teleport(p.getLocation().add(0, 0, 1));
        server.print(p.getName() + " moves to " + p.getLocation());
        server.getPluginManager().callEvent(new PlayerMoveEvent(p));
    }

    /** The event sees the old state; the new one is set after it. */
    private void sneak(Player p) {
        server.print(p.getName() + (p.isSneaking() ? " stops sneaking" : " starts sneaking"));
        server.getPluginManager().callEvent(new PlayerToggleSneakEvent(p));
        p.setSneaking(!p.isSneaking());
    }

    private void show(Player p) {
        PlayerInventory inventory = p.getInventory();
        Inventory top = p.getOpenInventory().getTopInventory();
        server.print(p.getName() + " at " + p.getLocation());
        server.print("menu: " + (top == inventory ? "none" : "\"" + top.getTitle() + "\"" + top));
        server.print("inventory:" + inventory);
        server.print("helmet: " + inventory.getHelmet());
        server.print("chestplate: " + inventory.getChestplate());
        server.print("leggings: " + inventory.getLeggings());
        server.print("boots: " + inventory.getBoots());
        server.print("walk speed: " + p.getWalkSpeed());
        server.print("potion effects: " + p.getActivePotionEffects());
        server.print("flight: " + p.getAllowFlight());
    }
}
