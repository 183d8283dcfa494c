// Stand-in for the Bukkit API (not the real one): a stack of items lying on the ground.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack stack;

	public Item(Location location, ItemStack stack) {
		super(EntityType.DROPPED_ITEM, location);
		this.stack = stack;
	}

	public String toString() {
		return getType() + " " + stack + " at " + getLocation();
	}
}
