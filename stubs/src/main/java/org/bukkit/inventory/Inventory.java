// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.entity.HumanEntity;

public interface Inventory {
	int getSize();

	String getTitle();

	InventoryHolder getHolder();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	void clear();

	List<HumanEntity> getViewers();
}
