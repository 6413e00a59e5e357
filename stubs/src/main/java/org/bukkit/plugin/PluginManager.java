// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);
}
