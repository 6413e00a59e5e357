package me.ixroro.admingui;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Each test starts the stand-in server on a temporary folder and enables the plug-in from the
 * plugin.yml on the class path, as a server enables it from its jar.
 */
abstract class ServerTest {
	@TempDir
	File folder;
	StandInServer server;
	JavaPlugin plugin;
	private ByteArrayOutputStream output;
	
	@BeforeEach
	void start() throws Exception {
		output = new ByteArrayOutputStream();
		server = new StandInServer(folder, new PrintStream(output, true, "UTF-8"));
		plugin = server.enable(getClass().getClassLoader());
	}
	
	/**
	 * Runs console lines, such as "Alice /admingui" or "Alice click 13".
	 */
	void run(String... lines) {
		for(String line : lines) {
			server.run(line);
		}
	}
	
	String printed() throws Exception {
		return output.toString("UTF-8");
	}
	
	static String title(StandInPlayer player) {
		return ChatColor.stripColor(player.getViewing().getTitle());
	}
	
	static String name(StandInPlayer player, int slot) {
		return ChatColor.stripColor(player.getViewing().getItem(slot).getItemMeta().getDisplayName());
	}
	
	static Material type(StandInPlayer player, int slot) {
		return player.getViewing().getItem(slot).getType();
	}
	
	static String last(StandInPlayer player) {
		List<String> messages = player.getMessages();
		return messages.get(messages.size() - 1);
	}
	
}
