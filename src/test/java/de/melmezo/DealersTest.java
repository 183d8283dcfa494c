/*
 * Drives the Dealers plug-in end to end. Each test gets a fresh server over a temporary work
 * folder, types console lines through play, and checks the printed text, the entities in the
 * admin's world, the players' inventories and the saved config.yml. All output goes into one byte
 * buffer, so play returns only what was printed after its own lines began. Most tests first make
 * admin an operator, since a player who is not one is refused, as commandRefusals shows.
 */
package de.melmezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/** Each test loads the plug-in into the stand-in server as the start command does, and types lines. */
class DealersTest {
	/**
	 * JUnit gives each test a new empty folder, so every test starts without a config.yml.
	 */
	@TempDir
	File dir;
	/**
	 * Collects everything the server logs, including the echoed "> line" for each typed line and
	 * every message sent to a player.
	 */
	ByteArrayOutputStream out;
	ConsoleServer server;

	@BeforeEach
	void start() throws Exception {
		out = new ByteArrayOutputStream();
		// Loads the compiled plug-in and its plugin.yml from target/classes, so the project must
		// be built first; the plug-in is enabled inside this constructor, so its output is already
		// in out.
		server = new ConsoleServer(new File("target/classes"), dir, new PrintStream(out, true, "UTF-8"));
	}

	/** Types the lines and gives what the console printed for them. */
	String play(String... lines) {
		// Remembers where this call's output starts, so earlier output is left out of the result.
		int from = out.size();
		for (String line : lines) {
			server.run(line);
		}
		return new String(out.toByteArray(), from, out.size() - from, StandardCharsets.UTF_8);
	}

	String config() throws Exception {
		// The data folder is named after the plug-in, Dealers, under the work folder's plugins.
		return new String(Files.readAllBytes(new File(dir, "plugins/Dealers/config.yml").toPath()), StandardCharsets.UTF_8);
	}

	List<Entity> entities() {
		// Players are not world entities here, so the list holds only villagers and dropped items,
		// and get(0) is the first villager created.
		return server.player("admin").getWorld().getEntities();
	}

	static int count(Inventory inventory, Material material) {
		int n = 0;
		for (int i = 0; i < inventory.getSize(); i++) {
			// Sums the amounts over all non-empty slots of that material, giving 0 when there are
			// none.
			n += inventory.getItem(i) != null && inventory.getItem(i).getType() == material ? inventory.getItem(i).getAmount() : 0;
		}
		return n;
	}

	@Test
	void enableBroadcastsAndWritesConfig() throws Exception {
		// Reads the whole buffer, because enabling printed before any play call.
		String console = new String(out.toByteArray(), StandardCharsets.UTF_8);
		assertTrue(console.contains("Dealers by ExampleDev is now enabled and ready to use!"));
		assertTrue(console.contains("Like the Plugin ? Donate <3."));
		// An empty config is written as the YAML map {}, so the file already exists right after
		// enabling.
		assertEquals("{}", config().trim());
	}

	@Test
	void createSpawnsARegisteredLibrarian() throws Exception {
		assertTrue(play("op admin", "admin /dealer create Bob").contains("[to admin] Succesfully! You created the Villager: (Bob)"));
		Villager bob = (Villager) entities().get(0);
		assertEquals("Bob", bob.getCustomName());
		assertEquals(Villager.Profession.LIBRARIAN, bob.getProfession());
		assertEquals(PotionEffectType.SLOW, bob.getActivePotionEffects().get(0).getType());
		assertEquals(server.player("admin").getLocation(), bob.getLocation());
		// The dealer is registered under its name with Spawned set to 1, written as a nested
		// section.
		assertEquals("Bob:\n  Spawned: 1", config().trim());
	}

	@Test
	void removeUnregistersAndLeavesTheVillager() throws Exception {
		String console = play("op admin", "admin /dealer create Bob", "admin /dealer remove Bob");
		assertTrue(console.contains("[to admin] Succesfully! You removed the Villager from the Config! (Bob)"));
		assertEquals("{}", config().trim());
		// Only the config entry goes; the villager still stands under its name.
		assertEquals("Bob", entities().get(0).getCustomName());
	}

	@Test
	void commandRefusals() throws Exception {
		String usage = "[to admin] /dealer create <name> Creates the Villager you want.\n"
				+ "[to admin] /dealer remove <name> Removes a Villager from the Config.\n";
		// Too few arguments and an unknown sub-command both end with the same two help lines.
		assertTrue(play("op admin", "admin /dealer create").endsWith(usage));
		assertTrue(play("admin /dealer spawn Bob").endsWith(usage));
		assertTrue(play("steve /dealer create Bob").contains("[to steve] Sorry! You dont have Permission to do that!"));
		assertTrue(entities().isEmpty());
		assertEquals("{}", config().trim());
	}

	@Test
	void onlyARegisteredDealerIsProtected() {
		assertTrue(play("op admin", "admin /dealer create Bob", "steve hit Bob").contains("The hit on Bob was cancelled"));
		// The same villager still stands after removal, so protection follows the config entry,
		// not the entity or its name.
		assertTrue(play("admin /dealer remove Bob", "steve hit Bob").contains("The hit on Bob landed"));
	}

	@Test
	void rightClickOpensTheDealerMenu() {
		String console = play("op admin", "admin /dealer create Bob", "steve rightclick Bob");
		// The server prints the trade window line only when the right-click is not cancelled, so
		// its absence shows the plug-in cancelled it; slot 35 means the menu has at least 36
		// slots.
		assertFalse(console.contains("trade window"));
		Inventory menu = server.player("steve").getOpenInventory();
		assertEquals("§f§lDealer", menu.getName());
		assertEquals(Material.APPLE, menu.getItem(10).getType());
		assertEquals(Material.IRON_CHESTPLATE, menu.getItem(12).getType());
		assertEquals(Material.GRASS, menu.getItem(14).getType());
		assertEquals(Material.DIAMOND_PICKAXE, menu.getItem(16).getType());
		assertEquals(Material.BARRIER, menu.getItem(35).getType());
	}

	@Test
	void iconsOpenTheirMenusAndBuyNothing() {
		play("op admin", "admin /dealer create Bob", "give steve GOLD_INGOT 500");
		Player steve = server.player("steve");
		String[][] icons = { { "10", "§f§lFood" }, { "12", "§f§lArmor" }, { "14", "§f§lBlocks Coming Soon!" },
				{ "16", "§f§lTools Coming Soon!" }, { "35", "§c§lTrash" } };
		for (String[] icon : icons) {
			// Each round reopens the main menu first, because an icon click replaces it with the
			// sub-menu named in the pair.
			play("steve rightclick Bob", "steve click " + icon[0]);
			assertEquals(icon[1], steve.getOpenInventory().getName());
		}
		assertEquals(500, count(steve.getInventory(), Material.GOLD_INGOT));
	}

	@Test
	void buyFoodAndAnArmorSet() {
		play("op admin", "admin /dealer create Bob", "give steve GOLD_INGOT 42");
		Player steve = server.player("steve");
		// A click outside the window (-999) in each menu is ignored.
		String console = play("steve rightclick Bob", "steve click -999", "steve click 10", "steve click -999", "steve click 0");
		assertTrue(console.contains("[to steve] Thanks for your purchase!"));
		assertNull(steve.getOpenInventory());
		assertEquals(10, count(steve.getInventory(), Material.APPLE));
		// Ten apples cost 2 gold, so 42 becomes 40, and the menu is closed after the sale.
		assertEquals(40, count(steve.getInventory(), Material.GOLD_INGOT));
		console += play("steve rightclick Bob", "steve click 12", "steve click -999", "steve click 4");
		// SEVERE would mean a listener threw while handling one of the clicks.
		assertFalse(console.contains("SEVERE"));
		// The thanks message comes before the menu closes.
		assertTrue(console.endsWith("[to steve] Thanks for your purchase!\nsteve's menu is closed\n"));
		assertNull(steve.getOpenInventory());
		// The leather set takes the remaining 40 gold.
		assertEquals(0, count(steve.getInventory(), Material.GOLD_INGOT));
		for (Material piece : new Material[] { Material.LEATHER_HELMET, Material.LEATHER_CHESTPLATE, Material.LEATHER_LEGGINGS, Material.LEATHER_BOOTS }) {
			assertEquals(1, count(steve.getInventory(), piece));
		}
	}

	@Test
	void goodsThatDoNotFitAreDropped() {
		// 2240 arrows fill 35 slots of 64 and the 3 gold fill the 36th, so the inventory is full.
		play("op admin", "admin /dealer create Bob", "give steve GOLD_INGOT 3", "give steve ARROW 2240");
		play("steve rightclick Bob", "steve click 10", "steve click 0");
		// Paying 2 of the 3 gold leaves 1 in its slot, so no slot frees up and the 10 apples are
		// dropped at steve's location.
		assertEquals(1, count(server.player("steve").getInventory(), Material.GOLD_INGOT));
		assertTrue(play("entities").contains("DROPPED_ITEM 10 APPLE at " + server.player("steve").getLocation()));
	}

	@Test
	void notEnoughGoldBuysNothing() {
		play("op admin", "admin /dealer create Bob", "give steve GOLD_INGOT 1");
		Player steve = server.player("steve");
		// One gold is below the price of 2, so nothing is taken and nothing is given.
		assertTrue(play("steve rightclick Bob", "steve click 10", "steve click 0").contains("[to steve] You dont have enough Gold!"));
		assertEquals(1, count(steve.getInventory(), Material.GOLD_INGOT));
		assertEquals(0, count(steve.getInventory(), Material.APPLE));
	}

	@Test
	void trashTakesAClickedItem() {
		// The gold lies in steve's slot 0; raw slot 18 reaches that slot only if the trash menu
		// has 18 slots, and the uncancelled click moves all 5 ingots into the menu.
		play("op admin", "admin /dealer create Bob", "give steve GOLD_INGOT 5", "steve rightclick Bob", "steve click 35", "steve click 18");
		Player steve = server.player("steve");
		assertEquals(0, count(steve.getInventory(), Material.GOLD_INGOT));
		assertEquals(5, count(steve.getOpenInventory(), Material.GOLD_INGOT));
	}

	@Test
	void createAndRemoveErrorBranches() throws Exception {
		play("op admin");
		// A dot would split the name into nested config sections; nothing is spawned for it.
		assertTrue(play("admin /dealer create a.b").contains("[to admin] Sorry! You are not allowed to use . in a Vllagers name."));
		assertTrue(entities().isEmpty());
		play("admin /dealer create Bob");
		// Bob.Spawned exists as a config path, yet it is not taken as a dealer name.
		assertTrue(play("admin /dealer remove Bob.Spawned").contains("[to admin] Sorry! This Villager is not registerd."));
		// Restarts with a new server and output buffer over the same folder: the world is empty
		// again, but config.yml still lists Bob.
		start();
		assertTrue(play("op admin", "admin /dealer create Bob").contains("[to admin] Sorry! You cant create Villagers with the same names!"));
		assertEquals("Bob:\n  Spawned: 1", config().trim());
	}
}
