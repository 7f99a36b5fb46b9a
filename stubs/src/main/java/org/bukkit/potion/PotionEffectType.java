// Stand-in for the Bukkit API: the potion effect types that JetMode uses.
package org.bukkit.potion;

public enum PotionEffectType {
	REGENERATION, SPEED, FIRE_RESISTANCE, ABSORPTION, HEALTH_BOOST, JUMP
}
