// Stand-in for the Bukkit API: a player with its permissions, potion effects and messages.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {

	public final String name;
	private final Location location;
	public boolean op;
	public final Set<String> permissions = new HashSet<>();
	public final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
	public final List<String> messages = new ArrayList<>();

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public Location getLocation() {
		return location;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.type, effect);
	}

	// Effects are drawn by the player's client alone, so nothing is kept of them here.
	public void playEffect(Location location, Effect effect, int data) {
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}
}
