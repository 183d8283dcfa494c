// Stand-in for a Bukkit server (not the real one): loads one plug-in from the plugin.yml of its
// jar or classes folder, enables it, then turns each typed line into what a player does. What it
// does not act out (the world, movement, the trade window) it only tells on the console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer extends Server {
	private final JavaPlugin plugin;
	private final Map<String, Command> commands = new HashMap<>();

	/** Loads the plug-in with its data folder under workDir/plugins/ and enables it. */
	@SuppressWarnings("unchecked")
	public ConsoleServer(File pluginFile, File workDir, PrintStream out) throws Exception {
		super(out);
		URLClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		declared.forEach((command, values) -> commands.put(command, new Command((String) values.getOrDefault("usage", "/" + command))));
		Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) description.get("permissions");
		// A declared permission without a default gets "null" here and is then held by no one;
		// Bukkit gives such a permission to operators.
		permissions.forEach((permission, values) -> permissionDefaults.put(permission, String.valueOf(values.get("default"))));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(workDir, "plugins/" + name));
		log("Enabling " + name + " " + description.get("version"));
		plugin.onEnable();
	}

	/** java -jar bukkit-standin-1.0.jar <plug-in jar or classes folder>, then one line per action. */
	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File(args[0]), new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line);
		}
	}

	/** A player joins when first named, each at a place of their own. */
	public Player player(String name) {
		// Players are kept apart from the world's entity list here, while Bukkit's
		// World.getEntities includes players.
		return players.computeIfAbsent(name, n -> new Player(this, n, new Location(world, 10 * players.size(), 64, 0)));
	}

	public void run(String line) {
		log("> " + line);
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].isEmpty() || words[0].startsWith("#")) {
				return;
			} else if (words[0].equals("op")) {
				player(words[1]).setOp(true);
			} else if (words[0].equals("give")) {
				player(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
			} else if (words[0].equals("entities")) {
				world.getEntities().forEach(entity -> log(entity.toString()));
			} else if (words[1].startsWith("/")) {
				command(player(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else if (words[1].equals("rightclick") || words[1].equals("hit")) {
				act(player(words[0]), words[1], words[2]);
			} else if (words[1].equals("click")) {
				click(player(words[0]), Integer.parseInt(words[2]));
			} else if (words[1].equals("close")) {
				player(words[0]).closeInventory();
			} else if (words[1].equals("inv")) {
				show(player(words[0]));
			} else {
				log("Unknown line");
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException x) {
			log("Cannot read this line: " + x);
		}
	}

	private void command(Player player, String label, String[] args) {
		Command command = commands.get(label.toLowerCase());
		if (command == null) {
			player.sendMessage("Unknown command: /" + label);
			return;
		}
		try {
			if (!plugin.onCommand(player, command, label, args) && !command.getUsage().isEmpty()) {
				player.sendMessage(command.getUsage().replace("<command>", label));
			}
		} catch (RuntimeException x) {
			player.sendMessage("An internal error occurred while attempting to perform this command");
			log("[SEVERE] Unhandled exception executing command '" + label + "' in plugin " + plugin.getName() + ": " + x);
		}
	}

	private void act(Player player, String action, String name) {
		Entity target = null;
		for (Entity entity : world.getEntities()) {
			if (name.equals(entity.getCustomName())) {
				target = entity;
				break;
			}
		}
		if (target == null) {
			log("No entity is named " + name);
			return;
		}
		boolean hit = action.equals("hit");
		Event event = hit ? new EntityDamageByEntityEvent(player, target) : new PlayerInteractEntityEvent(player, target);
		getPluginManager().callEvent(event);
		if (hit) {
			// A hit that is not cancelled is only logged here; no damage is dealt.
			log(event.isCancelled() ? "The hit on " + name + " was cancelled" : "The hit on " + name + " landed");
		} else if (!event.isCancelled() && target instanceof Villager) {
			log(name + " opens its own trade window for " + player.getName());
		}
	}

	/**
	 * Slots 0 to size-1 are the open menu's, the next 36 the player's own, and -999 is outside the
	 * window; a click moves the stack across.
	 */
	private void click(Player player, int slot) {
		Inventory menu = player.getOpenInventory();
		if (menu == null) {
			log(player.getName() + " has no menu open");
			return;
		}
		boolean inMenu = slot < menu.getSize();
		Inventory from = inMenu ? menu : player.getInventory();
		int index = inMenu ? slot : slot - menu.getSize();
		ItemStack item = slot == -999 ? null : from.getItem(index);
		InventoryClickEvent event = new InventoryClickEvent(player, menu, item, slot);
		getPluginManager().callEvent(event);
		// An uncancelled click moves the whole stack straight to the other side, as a shift-click
		// would; there is no cursor to pick it up.
		if (!event.isCancelled() && item != null) {
			from.setItem(index, null);
			for (ItemStack left : (inMenu ? player.getInventory() : menu).addItem(item).values()) {
				from.setItem(index, left);
			}
		}
	}

	private void show(Player player) {
		Inventory menu = player.getOpenInventory();
		int offset = 0;
		if (menu != null) {
			log(player.getName() + "'s menu " + menu.getName());
			list(menu, 0);
			offset = menu.getSize();
		}
		log(player.getName() + "'s inventory");
		list(player.getInventory(), offset);
	}

	private void list(Inventory inventory, int offset) {
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				log("  " + (offset + i) + ": " + inventory.getItem(i));
			}
		}
	}
}
