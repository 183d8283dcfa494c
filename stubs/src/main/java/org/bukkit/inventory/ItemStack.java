// Stand-in for the Bukkit API (not the real one): an amount of one material, maybe with a display name.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import net.md_5.bungee.api.ChatColor;

public class ItemStack {
	private final Material type;
	private int amount;
	private String displayName;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy: changing it changes this stack only through setItemMeta. */
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		displayName = meta == null ? null : meta.getDisplayName();
		return true;
	}

	/** Same material and name, so the two may stack. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && Objects.equals(displayName, other.displayName);
	}

	public String toString() {
		return amount + " " + type + (displayName == null ? "" : " '" + ChatColor.stripColor(displayName) + "'");
	}
}
