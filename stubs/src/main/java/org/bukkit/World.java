// Stand-in for the Bukkit API (not the real one): a world that holds the entities spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;

public class World {
	private final List<Entity> entities = new ArrayList<>();

	public Entity spawnCreature(Location location, EntityType type) {
		Entity entity = type == EntityType.VILLAGER ? new Villager(location) : new Entity(type, location);
		entities.add(entity);
		return entity;
	}

	/** The stack lies where it is dropped; nothing picks it up. */
	public Item dropItem(Location location, ItemStack item) {
		Item entity = new Item(location, item);
		entities.add(entity);
		return entity;
	}

	public List<Entity> getEntities() {
		return entities;
	}
}
