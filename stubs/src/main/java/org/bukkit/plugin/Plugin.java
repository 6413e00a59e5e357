// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	File getDataFolder();
}
