// Stand-in for the Bukkit API (not the real one): a player with a 36-slot inventory and at most
// one menu open. What the player is told is printed on the server's console.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends Entity implements CommandSender {
	private final Server server;
	private final String name;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory openInventory;
	private boolean op;

	public Player(Server server, String name, Location location) {
		super(EntityType.PLAYER, location);
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public World getWorld() {
		return getLocation().getWorld();
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		return server.hasPermission(this, permission);
	}

	public void sendMessage(String message) {
		server.log("[to " + name + "] " + message);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The menu open on top of the player's own inventory, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		server.log(name + " sees the menu " + inventory.getName());
	}

	public void closeInventory() {
		openInventory = null;
		server.log(name + "'s menu is closed");
	}
}
