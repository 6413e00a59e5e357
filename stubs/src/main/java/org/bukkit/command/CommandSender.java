// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);
}
