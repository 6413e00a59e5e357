/*
 * Builds display-named items with lore. Every overload funnels into the five-argument createItem,
 * which sets name and lore through the item's meta, and createSkull then adds an owner to that
 * result.
 */
package me.ixroro.lib.item;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemFactory {
	
	public static ItemStack createItem(Material material, int amount, short data, String name, String... lore) {
		ItemStack item = new ItemStack(material, amount, data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		// With no lore arguments the lore becomes an empty list, not null.
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}
	
	public static ItemStack createItem(Material material, String name, String... lore) {
		return createItem(material, 1, (short) 0, name, lore);
	}
	
	/**
	 * A player head (data 3) showing the owner's skin.
	 */
	public static ItemStack createSkull(String name, String[] lore, String owner) {
		ItemStack skull = createItem(Material.SKULL_ITEM, 1, (short) 3, name, lore);
		// The meta is fetched again from the finished item, so the owner is added on top of the
		// name and lore already stored.
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setOwner(owner);
		skull.setItemMeta(meta);
		return skull;
	}
	
}
