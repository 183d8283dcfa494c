// Stand-in for the Bukkit API (not the real one): an effect, its duration in ticks and its amplifier.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	public String toString() {
		return type + " " + amplifier + " for " + duration;
	}
}
