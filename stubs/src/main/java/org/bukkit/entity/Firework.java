// Stand-in for the Bukkit API: a firework rocket in a world, with the meta set on it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework {

	public final Location location;
	public FireworkMeta meta;

	public Firework(Location location) {
		this.location = location;
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta;
	}

	@Override
	public String toString() {
		return "firework at " + location + " bursting " + meta;
	}
}
