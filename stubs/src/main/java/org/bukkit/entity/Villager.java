// Stand-in for the Bukkit API (not the real one): a villager with a profession and potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class Villager extends Entity {
	public enum Profession {
		LIBRARIAN
	}

	private Profession profession;
	private final List<PotionEffect> effects = new ArrayList<>();

	public Villager(Location location) {
		super(EntityType.VILLAGER, location);
	}

	public Profession getProfession() {
		return profession;
	}

	public void setProfession(Profession profession) {
		this.profession = profession;
	}

	public List<PotionEffect> getActivePotionEffects() {
		return effects;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	public String toString() {
		return super.toString() + ", " + profession + ", effects " + effects;
	}
}
