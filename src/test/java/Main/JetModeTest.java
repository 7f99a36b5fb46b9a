/*
 * Checks JetMode's command handling against the Bukkit stubs and the plugin.yml it ships with.
 * Each test builds a fresh Player in a new World at (1, 64, 2), runs a command by name with no
 * arguments, then compares the player's effect map, the world's spawned entities and the messages
 * sent. Players hold just one permission and are not operators, so granting the other mode's
 * permission shows a refusal.
 */
package Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class JetModeTest {

	/**
	 * Grants exactly one permission and pre-applies each given effect for 200 ticks at amplifier
	 * 1, so later assertions can see whether a command removed it (JUMP is gone after jetmode) or
	 * left it alone (still "JUMP 1 for 200 ticks" when refused).
	 */
	private static Player player(String permission, PotionEffectType... effects) {
		Player p = new Player("Steve", new Location(new World(), 1, 64, 2));
		p.permissions.add(permission);
		for (PotionEffectType type : effects) {
			p.addPotionEffect(new PotionEffect(type, 200, 1));
		}
		return p;
	}

	/**
	 * The same string serves as Command name and label, so each alias is tested on its own.
	 */
	private static boolean run(CommandSender sender, String name) {
		return new JetMode().onCommand(sender, new Command(name), name, new String[0]);
	}

	@Test
	public void jetModeGivesItsEffectsAndAFiveColourFirework() {
		for (String name : new String[] { "jetmode", "jm" }) {
			Player p = player("jetmode.jetmode", PotionEffectType.JUMP, PotionEffectType.SPEED);
			assertTrue(run(p, name));
			// The stub keeps effects in an EnumMap, so they print in PotionEffectType declaration
			// order, not in the order JetMode added them. The string fixes the set, amplifiers and
			// durations but not the call order.
			assertEquals("[REGENERATION 0 for 1000 ticks, SPEED 10 for 1000 ticks, FIRE_RESISTANCE 0 for 1000 ticks, "
					+ "ABSORPTION 0 for 1000 ticks, HEALTH_BOOST 0 for 1000 ticks]", p.effects.values().toString());
			// The world is new for each loop pass, so this list holds only the firework spawned by
			// this one command, at the player's own location.
			assertEquals("[firework at (1.0, 64.0, 2.0) bursting [[RED] flicker, [BLUE] flicker, [GREEN] flicker, "
					+ "[AQUA] flicker, [LIME] flicker]]", p.getLocation().getWorld().entities.toString());
			assertEquals(Arrays.asList("§4§l§k.... §b§l[§c§l§nJet Mode§b§l] §4§l§k.... §7§lACTIVATED!"), p.messages);
		}
	}

	@Test
	public void gommeModeGivesItsEffectsAndARedFirework() {
		for (String name : new String[] { "gommemode", "gomme" }) {
			Player p = player("jetmode.gomme", PotionEffectType.FIRE_RESISTANCE);
			assertTrue(run(p, name));
			// The FIRE_RESISTANCE given beforehand is absent from the result.
			assertEquals("[REGENERATION 0 for 1000 ticks, SPEED 10 for 1000 ticks, JUMP 10 for 1000 ticks]",
					p.effects.values().toString());
			assertEquals("[firework at (1.0, 64.0, 2.0) bursting [[RED] flicker]]",
					p.getLocation().getWorld().entities.toString());
			assertEquals(Arrays.asList("§4§l§k.... §b§l[§6§l§nGomme Mode§b§l] §4§l§k.... §7§lACTIVATED!"), p.messages);
		}
	}

	@Test
	public void consoleAndPlayersWithoutThePermissionAreRefused() {
		// Each command is paired with the other mode's permission.
		String[][] commands = { { "jetmode", "jetmode.gomme" }, { "jm", "jetmode.gomme" },
				{ "gommemode", "jetmode.jetmode" }, { "gomme", "jetmode.jetmode" } };
		for (String[] command : commands) {
			List<String> console = new ArrayList<>();
			// The console is a lambda CommandSender that collects messages. A refusal still
			// returns true, so the server shows no usage line.
			assertTrue(run(console::add, command[0]));
			assertEquals(Arrays.asList("Only ingame!"), console);

			// The player holds only the other mode's permission.
			Player p = player(command[1], PotionEffectType.JUMP);
			assertTrue(run(p, command[0]));
			assertEquals(Arrays.asList("§cYou do not have enough Permissions to perform that command!"), p.messages);
			// The pre-applied effect survives unchanged and nothing is spawned, so a refused
			// command changes nothing but the message list.
			assertEquals("[JUMP 1 for 200 ticks]", p.effects.values().toString());
			assertEquals(Collections.emptyList(), p.getLocation().getWorld().entities);
		}
	}

	@Test
	public void otherCommandsAreLeftToTheServer() {
		// A name JetMode does not handle gives false, which makes the server print the command's
		// usage.
		assertFalse(run(player("jetmode.jetmode"), "foo"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void pluginYmlDeclaresTheMainClassCommandsAndPermissions() {
		// Read from the classpath root, so plugin.yml must be packaged beside the classes.
		Map<String, Object> yml = new Yaml().load(JetMode.class.getResourceAsStream("/plugin.yml"));
		assertEquals("Main.JetMode", yml.get("main"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
		assertEquals("jetmode.jetmode", commands.get("jetmode").get("permission"));
		assertEquals("jetmode.jetmode", commands.get("jm").get("permission"));
		assertEquals("jetmode.gomme", commands.get("gommemode").get("permission"));
		assertEquals("jetmode.gomme", commands.get("gomme").get("permission"));
		Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) yml.get("permissions");
		assertEquals("op", permissions.get("jetmode.jetmode").get("default"));
		assertEquals("op", permissions.get("jetmode.gomme").get("default"));
	}
}
