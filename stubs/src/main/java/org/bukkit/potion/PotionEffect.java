// Stand-in for the Bukkit API: a potion effect of a type, for a duration in ticks, at an amplifier.
package org.bukkit.potion;

public class PotionEffect {

	public final PotionEffectType type;
	public final int duration;
	public final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	@Override
	public String toString() {
		return type + " " + amplifier + " for " + duration + " ticks";
	}
}
