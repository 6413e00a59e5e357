// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit;

public interface OfflinePlayer {
	String getName();

	boolean isOnline();

	boolean isWhitelisted();

	void setWhitelisted(boolean value);
}
