// Stand-in for the Bukkit API: the bursts a firework carries.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.FireworkEffect;

public class FireworkMeta {

	public final List<FireworkEffect> effects = new ArrayList<>();

	public void addEffects(FireworkEffect... effects) {
		this.effects.addAll(Arrays.asList(effects));
	}

	@Override
	public String toString() {
		return effects.toString();
	}
}
