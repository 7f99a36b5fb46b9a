/*
 * Bukkit plugin that answers four commands by putting a set of potion buffs on the player who
 * sends them. The commands "jetmode" and "jm" share the same steps and the "jetmode.jetmode"
 * permission. The commands "gommemode" and "gomme" share a smaller set of buffs and the
 * "jetmode.gomme" permission. Each branch runs in the same order: reject senders that are not
 * players, check the permission, clear old effects, play visual effects, add new effects, launch a
 * firework and confirm in chat.
 */
package Main;

import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Only onCommand does any work here; no event handlers are declared even though the class is a
 * Listener.
 */
public class JetMode extends JavaPlugin implements Listener {

	public static String pluginName = "§4[§6Jet Mode§4]§b";

	@Override
	public void onEnable() {
		System.out.println("Jet-Mode Plugin activated.");
	}

	@Override
	public void onDisable() {
		System.out.println("Jet-Mode Plugin deactivated.");
	}

	/**
	 * The branch is chosen by cmd.getName(), the registered command name, not by commandLabel, so
	 * any alias of a command reaches the same branch. The args array is never read, so extra
	 * arguments are ignored.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("jetmode")) {
			// The console and command blocks cannot hold potion effects, so they get a message and
			// true, which stops the usage text from being shown.
			if (!(sender instanceof Player)) {
				sender.sendMessage("Only ingame!");
				return true;
			}

			Player p = (Player) sender;
			// A player without the permission reaches the else branch, which still returns true
			// after the chat warning.
			if (p.hasPermission("jetmode.jetmode")) {

				// All six effect types that any branch grants are removed first, JUMP included.
				// This means switching from a gomme command to this one takes away Jump Boost, and
				// each effect added below starts fresh instead of meeting an existing one.
				p.removePotionEffect(PotionEffectType.REGENERATION);
				p.removePotionEffect(PotionEffectType.SPEED);
				p.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
				p.removePotionEffect(PotionEffectType.ABSORPTION);
				p.removePotionEffect(PotionEffectType.HEALTH_BOOST);
				p.removePotionEffect(PotionEffectType.JUMP);

				// Player.playEffect shows the effect only to this player, at their own location,
				// not to others nearby.
				p.playEffect(p.getLocation(), Effect.SMOKE, 4);
				p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 4);
				p.playEffect(p.getLocation(), Effect.STEP_SOUND, 4);

				p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
						1000, 0));
				p.addPotionEffect(new PotionEffect(
						PotionEffectType.FIRE_RESISTANCE, 1000, 0));
				p.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION,
						1000, 0));
				p.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST,
						1000, 0));
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
						1000, 10));

				p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 4);
				// The FireworkMeta comes from a new firework ItemStack, so it starts with no
				// effects. The five single-colour flicker effects below are added in order.
				FireworkMeta meta = (FireworkMeta) new ItemStack(Material.FIREWORK).getItemMeta();
				meta.addEffects(FireworkEffect.builder().withColor(Color.RED).withFlicker().build());
				meta.addEffects(FireworkEffect.builder().withColor(Color.BLUE).withFlicker().build());
				meta.addEffects(FireworkEffect.builder().withColor(Color.GREEN).withFlicker().build());
				meta.addEffects(FireworkEffect.builder().withColor(Color.AQUA).withFlicker().build());
				meta.addEffects(FireworkEffect.builder().withColor(Color.LIME).withFlicker().build());
				// The firework is spawned at the player's feet in the player's world, and the meta
				// is applied right after spawning.
				Firework firework = p.getLocation().getWorld().spawn(p.getLocation(), Firework.class);
			    firework.setFireworkMeta(meta);
				p.sendMessage("§4§l§k.... §b§l[§c§l§nJet Mode§b§l] §4§l§k.... §7§lACTIVATED!");
			}
			else {
				p.sendMessage("§cYou do not have enough Permissions to perform that command!");
			}
			return true;

		}
		// This branch repeats the "jetmode" branch step for step, so a change to one should be
		// made to both.
		if (cmd.getName().equalsIgnoreCase("jm")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("Only ingame!");
				return true;
			}

			Player p = (Player) sender;
			if (p.hasPermission("jetmode.jetmode")) {

				p.removePotionEffect(PotionEffectType.REGENERATION);
				p.removePotionEffect(PotionEffectType.SPEED);
				p.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
				p.removePotionEffect(PotionEffectType.ABSORPTION);
				p.removePotionEffect(PotionEffectType.HEALTH_BOOST);
				p.removePotionEffect(PotionEffectType.JUMP);

				p.playEffect(p.getLocation(), Effect.SMOKE, 4);
				p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 4);
				p.playEffect(p.getLocation(), Effect.STEP_SOUND, 4);

				p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
						1000, 0));
				p.addPotionEffect(new PotionEffect(
						PotionEffectType.FIRE_RESISTANCE, 1000, 0));
				p.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION,
						1000, 0));
				p.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST,
						1000, 0));
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
						1000, 10));

				p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 4);
				FireworkMeta meta = (FireworkMeta) new ItemStack(Material.FIREWORK).getItemMeta();
				meta.addEffects(FireworkEffect.builder().withColor(Color.RED).withFlicker().build());
				meta.addEffects(FireworkEffect.builder().withColor(Color.BLUE).withFlicker().build());
				meta.addEffects(FireworkEffect.builder().withColor(Color.GREEN).withFlicker().build());
				meta.addEffects(FireworkEffect.builder().withColor(Color.AQUA).withFlicker().build());
				meta.addEffects(FireworkEffect.builder().withColor(Color.LIME).withFlicker().build());
				Firework firework = p.getLocation().getWorld().spawn(p.getLocation(), Firework.class);
			    firework.setFireworkMeta(meta);
				p.sendMessage("§4§l§k.... §b§l[§c§l§nJet Mode§b§l] §4§l§k.... §7§lACTIVATED!");
			}
			else {
				p.sendMessage("§cYou do not have enough Permissions to perform that command!");
			}

			return true;

		}
		// The gomme branches grant Regeneration, Speed and Jump Boost only. Fire Resistance,
		// Absorption and Health Boost are still cleared above and so are lost.
		if (cmd.getName().equalsIgnoreCase("gommemode")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("Only ingame!");
				return true;
			}

			Player p = (Player) sender;
			if (p.hasPermission("jetmode.gomme")) {

				p.removePotionEffect(PotionEffectType.REGENERATION);
				p.removePotionEffect(PotionEffectType.SPEED);
				p.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
				p.removePotionEffect(PotionEffectType.ABSORPTION);
				p.removePotionEffect(PotionEffectType.HEALTH_BOOST);
				p.removePotionEffect(PotionEffectType.JUMP);

				p.playEffect(p.getLocation(), Effect.SMOKE, 4);
				p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 4);
				p.playEffect(p.getLocation(), Effect.STEP_SOUND, 4);

				// MOBSPAWNER_FLAMES plays twice in a row here, once just above and once on this
				// line.
				p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 4);
				p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
						1000, 0));
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
						1000, 10));
				// Jump Boost at amplifier 10 (level XI) runs for the same 1000 ticks as Speed.
				p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,
						1000, 10));

				// Only one red flicker effect is added, unlike the five colours in the jet
				// commands.
				FireworkMeta meta = (FireworkMeta) new ItemStack(Material.FIREWORK).getItemMeta();
				meta.addEffects(FireworkEffect.builder().withColor(Color.RED).withFlicker().build());
				Firework firework = p.getLocation().getWorld().spawn(p.getLocation(), Firework.class);
			    firework.setFireworkMeta(meta);
				p.sendMessage("§4§l§k.... §b§l[§6§l§nGomme Mode§b§l] §4§l§k.... §7§lACTIVATED!");
			}
			else {
				p.sendMessage("§cYou do not have enough Permissions to perform that command!");
			}

			return true;

		}
		// This branch repeats the "gommemode" branch, with the same permission and effects.
		if (cmd.getName().equalsIgnoreCase("gomme")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("Only ingame!");
				return true;
			}

			Player p = (Player) sender;
			if (p.hasPermission("jetmode.gomme")) {

				p.removePotionEffect(PotionEffectType.REGENERATION);
				p.removePotionEffect(PotionEffectType.SPEED);
				p.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
				p.removePotionEffect(PotionEffectType.ABSORPTION);
				p.removePotionEffect(PotionEffectType.HEALTH_BOOST);
				p.removePotionEffect(PotionEffectType.JUMP);

				p.playEffect(p.getLocation(), Effect.SMOKE, 4);
				p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 4);
				p.playEffect(p.getLocation(), Effect.STEP_SOUND, 4);

				p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 4);
				p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
						1000, 0));
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
						1000, 10));
				p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,
						1000, 10));

				FireworkMeta meta = (FireworkMeta) new ItemStack(Material.FIREWORK).getItemMeta();
				meta.addEffects(FireworkEffect.builder().withColor(Color.RED).withFlicker().build());
				Firework firework = p.getLocation().getWorld().spawn(p.getLocation(), Firework.class);
			    firework.setFireworkMeta(meta);
				p.sendMessage("§4§l§k.... §b§l[§6§l§nGomme Mode§b§l] §4§l§k.... §7§lACTIVATED!");
			}
			else {
				p.sendMessage("§cYou do not have enough Permissions to perform that command!");
			}

			return true;

		}
		// Returning false for any other command name makes Bukkit send the sender the usage text
		// for that command.
		return false;
	}
}
