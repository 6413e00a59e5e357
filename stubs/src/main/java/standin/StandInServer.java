// Stand-in for the Bukkit server API (not the server): the console server that plays its part.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads a plug-in as a server does and plays the server's part: one world, the players who join,
 * their commands and clicks. Each change made to the server is printed as one line.
 */
public class StandInServer implements PluginManager {
	private static StandInServer current;

	private final File folder;
	private final PrintStream out;
	private final StandInWorld world = new StandInWorld(this, "world");
	// Everyone who has joined or been looked up, by lower-case name
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	// In join order
	private final List<StandInPlayer> online = new ArrayList<StandInPlayer>();
	private final Set<OfflinePlayer> whitelist = new LinkedHashSet<OfflinePlayer>();
	private boolean whitelistOn;
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private File loadingDataFolder;
	private final ConsoleCommandSender console = new ConsoleCommandSender() {

		public void sendMessage(String message) {
			print("console got: " + message);
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	/**
	 * Plug-ins get their data folders under folder/plugins; lines are printed to out.
	 */
	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		current = this;
	}

	public static StandInServer current() {
		if(current == null) {
			throw new IllegalStateException("no stand-in server is running");
		}
		return current;
	}

	void print(String line) {
		out.println(ChatColor.stripColor(line));
	}

	/**
	 * Reads plugin.yml through the loader, makes its main class, registers its commands and
	 * calls onEnable.
	 */
	public JavaPlugin enable(ClassLoader loader) throws Exception {
		InputStream in = loader.getResourceAsStream("plugin.yml");
		if(in == null) {
			throw new IOException("no plugin.yml");
		}
		Map<?, ?> description;
		try {
			description = (Map<?, ?>) new Yaml().load(in);
		} finally {
			in.close();
		}
		String name = String.valueOf(description.get("name"));
		loadingDataFolder = new File(new File(folder, "plugins"), name);
		JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader).getDeclaredConstructor().newInstance();
		if(description.get("commands") instanceof Map) {
			for(Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
				commands.put(String.valueOf(command).toLowerCase(), plugin);
			}
		}
		plugins.add(plugin);
		print("enabling " + name);
		plugin.onEnable();
		return plugin;
	}

	public File getLoadingDataFolder() {
		return loadingDataFolder;
	}

	public void disable() {
		for(JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		print("stopped");
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/**
	 * Calls every registered handler that takes this event; what a handler throws comes out here.
	 */
	void fire(Event event) {
		for(int i = 0; i < handlers.size(); i++) {
			if(handlers.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					handlers.get(i).invoke(listeners.get(i), event);
				} catch(InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
				} catch(IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	public StandInPlayer join(String name, boolean op) {
		StandInPlayer player = (StandInPlayer) getOfflinePlayer(name);
		if(player.isOnline()) {
			throw new IllegalArgumentException(name + " is online already");
		}
		player.setOnline(true, op);
		online.add(player);
		print(name + " joined" + (op ? " as op" : ""));
		return player;
	}

	/**
	 * PlayerQuitEvent fires, then the player is off the server.
	 */
	public void quit(String name) {
		StandInPlayer player = online(name);
		fire(new PlayerQuitEvent(player));
		player.setOnline(false, false);
		online.remove(player);
		print(name + " left");
	}

	/**
	 * The player clicks a raw slot of the inventory open before them; where no handler cancelled
	 * the click, they take the item out.
	 */
	public void click(String name, int slot, ClickType type) {
		StandInPlayer player = online(name);
		Inventory inventory = player.getViewing();
		if(inventory == null || slot < 0 || slot >= inventory.getSize()) {
			throw new IllegalArgumentException(name + " has no slot " + slot + " open");
		}
		InventoryClickEvent event = new InventoryClickEvent(inventory, player, type, slot);
		fire(event);
		if(!event.isCancelled() && inventory.getItem(slot) != null) {
			print(name + " took " + inventory.getItem(slot).getType() + " out of slot " + slot);
			inventory.setItem(slot, null);
		}
	}

	/**
	 * One console line: join NAME [op], quit NAME, NAME /COMMAND ARGS or NAME click SLOT [TYPE].
	 */
	public void run(String line) {
		String[] words = line.trim().split(" +");
		if(words.length >= 2 && words.length <= 3 && words[0].equals("join")) {
			join(words[1], words.length == 3 && words[2].equals("op"));
		} else if(words.length == 2 && words[0].equals("quit")) {
			quit(words[1]);
		} else if(words.length >= 2 && words[1].startsWith("/")) {
			dispatchCommand(online(words[0]), line.trim().substring(words[0].length()).trim().substring(1));
		} else if(words.length >= 3 && words.length <= 4 && words[1].equals("click")) {
			click(words[0], Integer.parseInt(words[2]), words.length == 4 ? ClickType.valueOf(words[3].toUpperCase()) : ClickType.LEFT);
		} else {
			throw new IllegalArgumentException("not a console line");
		}
	}

	private StandInPlayer online(String name) {
		StandInPlayer player = (StandInPlayer) getPlayerExact(name);
		if(player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<StandInPlayer>(online);
	}

	/**
	 * As on a real server: the player of that whole name, else the shortest name that begins with
	 * it.
	 */
	public Player getPlayer(String name) {
		Player found = getPlayerExact(name);
		for(StandInPlayer player : online) {
			if(player.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	public Player getPlayerExact(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		if(!players.containsKey(name.toLowerCase())) {
			players.put(name.toLowerCase(), new StandInPlayer(this, name));
		}
		return players.get(name.toLowerCase());
	}

	public Set<OfflinePlayer> getWhitelistedPlayers() {
		return new LinkedHashSet<OfflinePlayer>(whitelist);
	}

	void setWhitelisted(OfflinePlayer player, boolean value) {
		if(value ? whitelist.add(player) : whitelist.remove(player)) {
			print("whitelist: " + player.getName() + (value ? " added" : " removed"));
		}
	}

	public boolean hasWhitelist() {
		return whitelistOn;
	}

	public void setWhitelist(boolean value) {
		whitelistOn = value;
		print("whitelist: " + (value ? "on" : "off"));
	}

	/**
	 * Runs a command that a plug-in declared; any other command line is printed, not run.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		JavaPlugin plugin = commands.get(words[0].toLowerCase());
		if(plugin == null) {
			print((sender == console ? "console" : sender.getName()) + " ran: " + commandLine);
			return false;
		}
		plugin.onCommand(sender, new Command(words[0].toLowerCase()) {
		}, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(this, owner, size, title);
	}

	/**
	 * java -jar STAND-IN.jar PLUGIN.jar, from the folder that holds plugins/; reads console lines
	 * until stop or the end of input.
	 */
	public static void main(String[] args) throws Exception {
		if(args.length != 1) {
			System.err.println("usage: java -jar <stand-in jar> <plug-in jar>");
			System.exit(2);
		}
		StandInServer server = new StandInServer(new File("."), System.out);
		server.enable(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if(line.trim().isEmpty()) {
				continue;
			}
			server.print("> " + line);
			try {
				server.run(line);
			} catch(RuntimeException e) {
				server.print("cannot run '" + line + "': " + e);
			}
		}
		server.disable();
	}
}
