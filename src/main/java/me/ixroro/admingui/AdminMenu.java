/*
 * Builds and opens a 27-slot admin menu for one player as soon as an AdminMenu is constructed.
 * Three category buttons sit in the middle row at slots 11, 13 and 15. Each of their click
 * handlers first calls hasAdminPermission, which closes the inventory and messages the player on
 * failure, and only then constructs the matching submenu for the clicker. Every other slot gets a
 * filler pane whose handler, from createBreakSoundHandler, only plays a break sound. Items and
 * click callbacks go through the ItemFactory, InventoryMenu and ClickHandler helpers.
 */
package me.ixroro.admingui;

import me.ixroro.lib.menu.ClickHandler;
import me.ixroro.lib.menu.InventoryMenu;
import me.ixroro.lib.item.ItemFactory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class AdminMenu {
	public static String separator = "»";
	public static String banMessage = "ban %player% You are now banned!";
	public JavaPlugin plugin;
	
	public AdminMenu(Player player) {
		// One filler stack is built once and reused in every empty slot; its display name is a
		// single space.
		ItemStack filler = ItemFactory.createItem(Material.STAINED_GLASS_PANE, 1, (short) 3, " ", new String[0]);
		
		ItemStack userOptions = ItemFactory.createItem(Material.BOOK, ChatColor.AQUA + ChatColor.UNDERLINE.toString() + "User Options", new String[0]);
		ItemStack playerOptions = ItemFactory.createSkull(ChatColor.GOLD + ChatColor.UNDERLINE.toString() + "Player Options", new String[0], "ExamplePlayer");
		ItemStack serverOptions = ItemFactory.createItem(Material.REDSTONE_COMPARATOR, ChatColor.RED + ChatColor.UNDERLINE.toString() + "Server Options", new String[0]);
		
		// Size 27 is three rows of nine, so valid slots run from 0 to 26; setSize and setTitle
		// return the menu, which allows the chaining.
		InventoryMenu menu = new InventoryMenu().setSize(27).setTitle(ChatColor.UNDERLINE + "AdminGUI");
		menu.setItem(11, userOptions, new ClickHandler() {
			
			@Override
			public void onClick(Player player, ClickType clickType, ItemStack item) {
				// The handler's own player parameter is checked, so permission is tested at click
				// time for whoever clicked, not for the player the menu was built for.
				if(!hasAdminPermission(player)) {
					return;
				}
				new UserOptionsMenu(player);
			}
		}, InventoryMenu.DEFAULT_OPTIONS);
		
		menu.setItem(13, playerOptions, new ClickHandler() {
			
			@Override
			public void onClick(Player player, ClickType clickType, ItemStack item) {
				if(!hasAdminPermission(player)) {
					return;
				}
				new PlayerOptionsMenu(player);
			}
		}, InventoryMenu.DEFAULT_OPTIONS);
		
		menu.setItem(15, serverOptions, new ClickHandler() {
			
			@Override
			public void onClick(Player player, ClickType clickType, ItemStack item) {
				if(!hasAdminPermission(player)) {
					return;
				}
				new ServerOptionsMenu(player);
			}
		}, InventoryMenu.DEFAULT_OPTIONS);
		
		// Slots 0 to 26 except 11, 13 and 15 receive the filler, 24 slots in all, each with its
		// own fresh handler; the calls chain because setItem returns the menu.
		menu.setItem(0, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS).setItem(1, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS).setItem(2, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS);
		menu.setItem(3, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS).setItem(4, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS).setItem(5, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS);
		menu.setItem(6, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS).setItem(7, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS).setItem(8, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS);
		menu.setItem(9, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS).setItem(10, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS);
		menu.setItem(12, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS);
		menu.setItem(14, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS);
		menu.setItem(16, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS).setItem(17, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS);
		menu.setItem(18, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS).setItem(19, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS).setItem(20, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS);
		menu.setItem(21, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS).setItem(22, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS).setItem(23, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS);
		menu.setItem(24, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS).setItem(25, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS).setItem(26, filler, createBreakSoundHandler(), InventoryMenu.DEFAULT_OPTIONS);
		
		// Opened only after all 27 slots are set.
		menu.open(player);
	}

	/**
	 * Returns a new handler on each call; it ignores the click type and item and plays ITEM_BREAK
	 * at the clicker's location with volume 1 and pitch 0.55.
	 */
	public static ClickHandler createBreakSoundHandler() {
		return new ClickHandler() {

			@Override
			public void onClick(Player player, ClickType clickType, ItemStack item) {
				player.playSound(player.getLocation(), Sound.ITEM_BREAK, 1, 0.55f);
			}
		};
	}
	
	/**
	 * Returns true for holders of the admin.gui permission; otherwise it closes the player's
	 * inventory and sends a red denial message before returning false, so callers simply return on
	 * false.
	 */
	public static boolean hasAdminPermission(Player player) {
		if(player.hasPermission("admin.gui")) {
			return true;
		}
		player.closeInventory();
		player.sendMessage(ChatColor.RED + "You don't have permission to do that.");
		return false;
	}
	
}
