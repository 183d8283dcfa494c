// Stand-in for the Bukkit API (not the real one): something that stands in a world.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private final EntityType type;
	private final Location location;
	private String customName;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	/** Null while the entity has no name. */
	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public String toString() {
		return type + " '" + customName + "' at " + location;
	}
}
