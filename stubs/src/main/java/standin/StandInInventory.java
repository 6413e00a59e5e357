// Stand-in for the Bukkit server API (not the server): the console server that plays its part.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements Inventory {
	private final StandInServer server;
	private final InventoryHolder holder;
	private final String title;
	private final ItemStack[] items;
	final List<HumanEntity> viewers = new ArrayList<HumanEntity>();

	/**
	 * No check on size, whereas Bukkit rejects a custom inventory size that is not a multiple of
	 * 9.
	 */
	StandInInventory(StandInServer server, InventoryHolder holder, int size, String title) {
		this.server = server;
		this.holder = holder;
		this.title = title;
		this.items = new ItemStack[size];
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	/**
	 * Keeps the given object itself, so later changes to it show in the slot, whereas CraftBukkit
	 * stores a copy.
	 */
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
		server.print(title + " cleared");
	}

	public List<HumanEntity> getViewers() {
		return new ArrayList<HumanEntity>(viewers);
	}

	/**
	 * The title, then each slot whose item has a name that isn't blank; print strips the colours.
	 */
	String describe() {
		StringBuilder text = new StringBuilder(title);
		for(int slot = 0; slot < items.length; slot++) {
			String name = items[slot] == null ? null : items[slot].getItemMeta().getDisplayName();
			if(name != null && !name.trim().isEmpty()) {
				text.append(" | ").append(slot).append(' ').append(items[slot].getType()).append(' ').append(name);
			}
		}
		return text.toString();
	}

	static class OfPlayer extends StandInInventory implements PlayerInventory {

		OfPlayer(StandInServer server, InventoryHolder holder, int size, String title) {
			super(server, holder, size, title);
		}
	}
}
