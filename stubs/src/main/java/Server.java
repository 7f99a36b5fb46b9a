// Stand-in for the Minecraft server: loads a plug-in jar by its plugin.yml, then runs the lines typed on
// standard input as the console and as players, and shows what the plug-in did.
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml;
		try (JarFile jar = new JarFile(args[0])) {
			yml = new Yaml().load(jar.getInputStream(jar.getEntry("plugin.yml")));
		}
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
		Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) yml.get("permissions");
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() },
				Server.class.getClassLoader());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();

		World world = new World();
		Map<String, Player> players = new HashMap<>();
		CommandSender console = message -> System.out.println("[console] " + message);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			if (words.length < 2) {
				continue;
			}
			String name = words[words[0].equals("op") ? 1 : 0];
			Player player = name.equals("console") ? null : players.computeIfAbsent(name, n -> {
				Player p = new Player(n, new Location(world, 0, 64, 0)) {
					@Override
					public void sendMessage(String message) {
						super.sendMessage(message);
						System.out.println("[" + n + "] " + message);
					}

					@Override
					public void playEffect(Location location, Effect effect, int data) {
						System.out.println(n + " sees " + effect + " " + data + " at " + location);
					}
				};
				if (permissions != null) {
					permissions.forEach((permission, properties) -> {
						// Only "default: true" is granted here. Bukkit also gives "not op"
						// permissions to non-operators.
						if (properties != null && Boolean.TRUE.equals(properties.get("default"))) {
							p.permissions.add(permission);
						}
					});
				}
				return p;
			});
			if (words[0].equals("op")) {
				player.op = true;
				System.out.println(name + " is now an operator");
				continue;
			}
			String label = words[1].substring(words[1].startsWith("/") ? 1 : 0);
			String declared = label.toLowerCase();
			// The command's own "permission" key is never checked here, unlike Bukkit, which
			// refuses the sender before calling onCommand.
			if (commands == null || !commands.containsKey(declared)) {
				System.out.println("Unknown command. Type \"/help\" for help.");
				continue;
			}
			Map<String, Object> command = commands.get(declared);
			int spawned = world.entities.size();
			if (!plugin.onCommand(player == null ? console : player, new Command(declared), label,
					Arrays.copyOfRange(words, 2, words.length))) {
				Object usage = command == null ? null : command.get("usage");
				// The usage is printed to standard output with "<command>" left as written. Bukkit
				// sends it to the sender with the label substituted.
				System.out.println(usage == null ? "/" + declared : usage);
			}
			world.entities.subList(spawned, world.entities.size()).forEach(entity -> System.out.println("spawned " + entity));
			if (player != null) {
				System.out.println(name + " now has " + player.effects.values());
			}
		}
		plugin.onDisable();
	}
}
