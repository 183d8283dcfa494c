// Stand-in for the Bukkit API (not the real one): a titled row of slots that counts, takes and adds items.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final String name;
	private final ItemStack[] slots;

	public Inventory(int size, String name) {
		this.name = name;
		this.slots = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	/** Whether the stacks of this material hold at least amount in all. */
	public boolean contains(Material material, int amount) {
		int held = 0;
		for (ItemStack slot : slots) {
			if (slot != null && slot.getType() == material) {
				held += slot.getAmount();
			}
		}
		return held >= amount;
	}

	/** Takes each item's amount from the similar stacks, first slot first, as far as they hold it. */
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (item.isSimilar(slots[i])) {
					int taken = Math.min(left, slots[i].getAmount());
					left -= taken;
					slots[i].setAmount(slots[i].getAmount() - taken);
					if (slots[i].getAmount() == 0) {
						slots[i] = null;
					}
				}
			}
		}
	}

	/**
	 * Fills similar stacks up to the material's max stack size, then empty slots. Gives back, by
	 * the index of the argument, what did not fit.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int n = 0; n < items.length; n++) {
			ItemStack item = items[n];
			int left = item.getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < slots.length && left > 0; i++) {
					if (pass == 1 && slots[i] == null) {
						slots[i] = copy(item, 0);
					}
					if (item.isSimilar(slots[i])) {
						int put = Math.min(left, item.getType().getMaxStackSize() - slots[i].getAmount());
						left -= put;
						slots[i].setAmount(slots[i].getAmount() + put);
					}
				}
			}
			if (left > 0) {
				leftover.put(n, copy(item, left));
			}
		}
		return leftover;
	}

	private static ItemStack copy(ItemStack item, int amount) {
		ItemStack copy = new ItemStack(item.getType(), amount);
		copy.setItemMeta(item.getItemMeta());
		return copy;
	}
}
