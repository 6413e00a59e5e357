package me.ixroro.lib.menu;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Hands a click in an InventoryMenu's inventory to that menu; clicks anywhere else are left alone.
 */
public class MenuListener implements Listener {
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if(event.getInventory().getHolder() instanceof InventoryMenu) {
			((InventoryMenu) event.getInventory().getHolder()).click(event);
		}
	}
	
}
