// Stand-in for the Bukkit API (not the real one): a player clicks a slot while a menu is open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final Inventory inventory;
	private final ItemStack currentItem;

	/** inventory is the open menu, whichever side was clicked; currentItem is null for an empty slot. */
	public InventoryClickEvent(Player whoClicked, Inventory inventory, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.currentItem = currentItem;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}
}
