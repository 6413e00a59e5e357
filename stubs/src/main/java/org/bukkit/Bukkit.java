// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit;

import java.util.Collection;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import standin.StandInServer;

/**
 * Hands each call on to the running stand-in server.
 */
public final class Bukkit {

	private Bukkit() {
	}

	/**
	 * Every method asks StandInServer.current() at call time, whereas Bukkit forwards to the one
	 * Server fixed by setServer; getPluginManager returns the server object itself, not
	 * server.getPluginManager().
	 */
	public static Collection<? extends Player> getOnlinePlayers() {
		return StandInServer.current().getOnlinePlayers();
	}

	public static Player getPlayer(String name) {
		return StandInServer.current().getPlayer(name);
	}

	public static Player getPlayerExact(String name) {
		return StandInServer.current().getPlayerExact(name);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return StandInServer.current().getOfflinePlayer(name);
	}

	public static Set<OfflinePlayer> getWhitelistedPlayers() {
		return StandInServer.current().getWhitelistedPlayers();
	}

	public static boolean hasWhitelist() {
		return StandInServer.current().hasWhitelist();
	}

	public static void setWhitelist(boolean value) {
		StandInServer.current().setWhitelist(value);
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return StandInServer.current().dispatchCommand(sender, commandLine);
	}

	public static ConsoleCommandSender getConsoleSender() {
		return StandInServer.current().getConsoleSender();
	}

	public static World getWorld(String name) {
		return StandInServer.current().getWorld(name);
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return StandInServer.current().createInventory(owner, size, title);
	}

	public static PluginManager getPluginManager() {
		return StandInServer.current();
	}
}
