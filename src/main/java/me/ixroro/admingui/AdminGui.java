package me.ixroro.admingui;

import me.ixroro.lib.menu.MenuListener;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, named in plugin.yml.
 */
public class AdminGui extends JavaPlugin {
	
	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new MenuListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerOptionsMenu(), this);
		// plugins/AdminGUI/config.yml; a key it doesn't hold keeps the value AdminMenu has.
		Config config = new Config(getDataFolder().getPath(), "config", this);
		AdminMenu.separator = config.getConfig().getString("separator", AdminMenu.separator);
		AdminMenu.banMessage = config.getConfig().getString("banMessage", AdminMenu.banMessage);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!command.getName().equalsIgnoreCase("admingui")) {
			return false;
		}
		// The console gets nothing opened.
		if(sender instanceof Player) {
			new AdminMenu((Player) sender);
		}
		return true;
	}
	
}
