// Stand-in for the Bukkit API (not the real one): the potion effects the plug-in uses.
package org.bukkit.potion;

public enum PotionEffectType {
	SLOW
}
