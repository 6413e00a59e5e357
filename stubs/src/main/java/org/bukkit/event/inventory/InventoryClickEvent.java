// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Inventory inventory;
	private final HumanEntity whoClicked;
	private final ClickType click;
	private final int rawSlot;
	private boolean cancelled;

	public InventoryClickEvent(Inventory inventory, HumanEntity whoClicked, ClickType click, int rawSlot) {
		this.inventory = inventory;
		this.whoClicked = whoClicked;
		this.click = click;
		this.rawSlot = rawSlot;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public ClickType getClick() {
		return click;
	}

	/**
	 * Reads the raw slot from this inventory only, whereas Bukkit maps raw slots past the top
	 * inventory to the player's own.
	 */
	public ItemStack getCurrentItem() {
		return inventory.getItem(rawSlot);
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
