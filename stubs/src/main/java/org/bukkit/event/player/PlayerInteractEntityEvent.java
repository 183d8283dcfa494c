// Stand-in for the Bukkit API (not the real one): a player right-clicks an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerInteractEntityEvent extends Event {
	private final Player player;
	private final Entity rightClicked;

	public PlayerInteractEntityEvent(Player player, Entity rightClicked) {
		this.player = player;
		this.rightClicked = rightClicked;
	}

	public Player getPlayer() {
		return player;
	}

	public Entity getRightClicked() {
		return rightClicked;
	}
}
