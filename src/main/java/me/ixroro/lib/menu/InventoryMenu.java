package me.ixroro.lib.menu;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/**
 * A chest menu of items with a click handler each. It is the holder of every inventory it opens,
 * so MenuListener finds it behind a click.
 */
public class InventoryMenu implements InventoryHolder {
	// The option of a slot says whether a click on it is cancelled, so that its item stays in place.
	// The menus pass the same value under these three names.
	public static final boolean DEFAULT_OPTIONS = true;
	public static final boolean DEFAULT_FLAGS = DEFAULT_OPTIONS;
	public static final boolean cancelClicks = DEFAULT_OPTIONS;
	
	private int size;
	private String title;
	private final Map<Integer, ItemStack> items = new HashMap<Integer, ItemStack>();
	private final Map<Integer, ClickHandler> handlers = new HashMap<Integer, ClickHandler>();
	private final Map<Integer, Boolean> cancels = new HashMap<Integer, Boolean>();
	private Inventory inventory;
	
	public InventoryMenu setSize(int size) {
		this.size = size;
		return this;
	}
	
	public InventoryMenu setTitle(String title) {
		this.title = title;
		return this;
	}
	
	/**
	 * A later call for the same slot replaces the earlier one.
	 */
	public InventoryMenu setItem(int slot, ItemStack item, ClickHandler handler, boolean cancel) {
		items.put(slot, item);
		handlers.put(slot, handler);
		cancels.put(slot, cancel);
		return this;
	}
	
	public void open(Player player) {
		inventory = Bukkit.createInventory(this, size, title);
		for(Map.Entry<Integer, ItemStack> item : items.entrySet()) {
			inventory.setItem(item.getKey(), item.getValue());
		}
		player.openInventory(inventory);
	}
	
	@Override
	public Inventory getInventory() {
		return inventory;
	}
	
	void click(InventoryClickEvent event) {
		ClickHandler handler = handlers.get(event.getRawSlot());
		if(handler == null) {
			return;
		}
		if(cancels.get(event.getRawSlot())) {
			event.setCancelled(true);
		}
		handler.onClick((Player) event.getWhoClicked(), event.getClick(), event.getCurrentItem());
	}
	
}
