// Stand-in for the Bukkit API: the visual effects that JetMode plays.
package org.bukkit;

public enum Effect {
	SMOKE, MOBSPAWNER_FLAMES, STEP_SOUND
}
