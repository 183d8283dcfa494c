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
	private final int rawSlot;

	/**
	 * inventory is the open menu, whichever side was clicked; currentItem is null for an empty slot
	 * or outside the window. rawSlot counts the menu's slots first, then the player's own, and is
	 * -999 outside the window.
	 */
	public InventoryClickEvent(Player whoClicked, Inventory inventory, ItemStack currentItem, int rawSlot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.currentItem = currentItem;
		this.rawSlot = rawSlot;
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

	public int getRawSlot() {
		return rawSlot;
	}
}
