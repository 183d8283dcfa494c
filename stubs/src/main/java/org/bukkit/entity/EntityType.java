// Stand-in for the Bukkit API (not the real one): the kinds of entity the plug-in and server use.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, VILLAGER, DROPPED_ITEM
}
