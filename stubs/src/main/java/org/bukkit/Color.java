// Stand-in for the Bukkit API: the firework colours that JetMode uses.
package org.bukkit;

public enum Color {
	RED, BLUE, GREEN, AQUA, LIME
}
