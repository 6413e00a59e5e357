// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	/**
	 * A SkullMeta for SKULL_ITEM; the meta is the item's own, kept until setItemMeta replaces it.
	 */
	public ItemMeta getItemMeta() {
		if(meta == null) {
			meta = StandInItemMeta.forType(type);
		}
		return meta;
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta;
		return true;
	}
}
