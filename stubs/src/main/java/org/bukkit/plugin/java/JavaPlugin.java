// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

import standin.StandInServer;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
	// The server names the folder (plugins/<name>) just before it makes the plug-in.
	private final File dataFolder = StandInServer.current().getLoadingDataFolder();

	public File getDataFolder() {
		return dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
