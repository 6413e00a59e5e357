package me.ixroro.lib.menu;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * What a menu slot does when it is clicked.
 */
public interface ClickHandler {
	
	void onClick(Player player, ClickType clickType, ItemStack item);
	
}
