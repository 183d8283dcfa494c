// Stand-in for the Bukkit API (not the real one): the materials the plug-in names, with their max stack sizes.
package org.bukkit;

public enum Material {
	APPLE, BREAD, CAKE(1), COOKED_BEEF, COOKED_CHICKEN, COOKED_FISH, GOLDEN_APPLE, MILK_BUCKET(1), POTION(1),
	GOLD_INGOT, GRASS, BARRIER, ARROW, BOW(1), IRON_SWORD(1), DIAMOND_SWORD(1), DIAMOND_PICKAXE(1),
	LEATHER_HELMET(1), LEATHER_CHESTPLATE(1), LEATHER_LEGGINGS(1), LEATHER_BOOTS(1),
	CHAINMAIL_HELMET(1), CHAINMAIL_CHESTPLATE(1), CHAINMAIL_LEGGINGS(1), CHAINMAIL_BOOTS(1),
	IRON_HELMET(1), IRON_CHESTPLATE(1), IRON_LEGGINGS(1), IRON_BOOTS(1),
	GOLD_HELMET(1), GOLD_CHESTPLATE(1), GOLD_LEGGINGS(1), GOLD_BOOTS(1),
	DIAMOND_HELMET(1), DIAMOND_CHESTPLATE(1), DIAMOND_LEGGINGS(1), DIAMOND_BOOTS(1);

	private final int maxStackSize;

	Material() {
		this(64);
	}

	Material(int maxStackSize) {
		this.maxStackSize = maxStackSize;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}
}
