// Stand-in for the Bukkit API: an item of a material.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.FireworkMeta;

public class ItemStack {

	private final Material type;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Object getItemMeta() {
		return type == Material.FIREWORK ? new FireworkMeta() : null;
	}
}
