// Stand-in for the Bukkit API: the item types that JetMode uses.
package org.bukkit;

public enum Material {
	FIREWORK
}
