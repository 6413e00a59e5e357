/*
 * Wraps one YAML file in a given folder, loading it into a FileConfiguration at construction and
 * creating it on disk if it is missing. Callers read and change values through getConfig and
 * persist them with saveConfig, while setLocation and getLocation store a Location as six child
 * keys under one path. Save failures are printed, not thrown.
 */
package me.ixroro.admingui;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class Config {
	private File configFile;
	private FileConfiguration config;

	public Config(String path, String name, Plugin plugin) {
		// A name already containing ".yml" anywhere is kept as is; "data" becomes "data.yml".
		if(!name.contains(".yml")) {
			name += ".yml";
		}
		this.configFile = new File(path, name);
		// A missing file loads as an empty configuration, so the exists check below decides
		// whether to write it.
		config = YamlConfiguration.loadConfiguration(configFile);
		if(!configFile.exists()) {
			config.options().copyDefaults(true);
			try {
				config.save(configFile);
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}

	// The task runs only when the file is created for the first time, before it is saved
	public Config(String path, String name, Runnable task, Plugin plugin) {
		if(!name.contains(".yml")) {
			name += ".yml";
		}
		this.configFile = new File(path, name);
		config = YamlConfiguration.loadConfiguration(configFile);
		if(!configFile.exists()) {
			config.options().copyDefaults(true);
			task.run();
			try {
				config.save(configFile);
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(configFile);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	public void setLocation(String path, Location loc) {
		// For path "spawn" this writes spawn.World, spawn.X, spawn.Y, spawn.Z, spawn.Pitch and
		// spawn.Yaw, storing the world by name, then saves at once.
		config.set(path + ".World", loc.getWorld().getName());
		config.set(path + ".X", loc.getX());
		config.set(path + ".Y", loc.getY());
		config.set(path + ".Z", loc.getZ());
		config.set(path + ".Pitch", loc.getPitch());
		config.set(path + ".Yaw", loc.getYaw());
		saveConfig();
	}

	public Location getLocation(String path) {
		// Null is returned only when no world name is stored; missing coordinates read as 0.
		if(config.getString(path + ".World") == null) {
			return null;
		}
		// Location's constructor takes yaw before pitch; the world is looked up by name and is
		// null if no loaded world has that name.
		return new Location(Bukkit.getWorld(config.getString(path + ".World")), config.getDouble(path + ".X"),
				config.getDouble(path + ".Y"), config.getDouble(path + ".Z"),
				(float) config.getDouble(path + ".Yaw"), (float) config.getDouble(path + ".Pitch"));
	}
}
