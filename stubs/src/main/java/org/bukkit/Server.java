// Stand-in for the Bukkit API's Server (not the real one): the players, one world, the plug-in
// manager and the console that every message is printed on. standin.ConsoleServer runs it.
package org.bukkit;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

import net.md_5.bungee.api.ChatColor;

public class Server {
	protected final World world = new World();
	protected final Map<String, Player> players = new LinkedHashMap<>();
	/** Permission name to its default from plugin.yml: true, false, op or not op. */
	protected final Map<String, String> permissionDefaults = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager(this);
	private final PrintStream out;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public void broadcastMessage(String message) {
		log(message);
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
	}

	/** An undeclared permission goes to operators only. */
	public boolean hasPermission(Player player, String permission) {
		String value = permissionDefaults.getOrDefault(permission, "op");
		return value.equals("true") || value.equals(player.isOp() ? "op" : "not op");
	}

	public void log(String line) {
		out.println(ChatColor.stripColor(line));
	}
}
