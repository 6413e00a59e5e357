/*
 * Builds an admin-only chest GUI for server options and three submenus that change the time,
 * weather or difficulty of the clicking player's current world. The constructor checks permission,
 * fills a 27-slot menu with four option items and filler panes, and opens it. Three option
 * handlers call this instance's open*Menu methods, and the fourth toggles the server whitelist.
 * Each submenu is built fresh on every open and acts only through click handlers. Every handler
 * re-checks AdminMenu.hasAdminPermission before doing anything. The class keeps no fields, so
 * repeated opens share no state.
 */
package me.ixroro.admingui;

import me.ixroro.lib.menu.ClickHandler;
import me.ixroro.lib.menu.InventoryMenu;
import me.ixroro.lib.item.ItemFactory;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Difficulty;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no fields; an instance exists so the anonymous click handlers can reach openTimeMenu,
 * openWeatherMenu and openDifficultyMenu through the enclosing object.
 */
public class ServerOptionsMenu {
	
	/**
	 * All work happens during construction: building the root menu and opening it for the player.
	 * If the permission check fails, the constructor returns at once, the object is still created,
	 * and nothing is shown or changed.
	 */
	public ServerOptionsMenu(final Player player) {
		if(!AdminMenu.hasAdminPermission(player)) return;
		
		// One filler pane is built here and reused for every slot without an action. The short 3
		// is the pane's damage value and the single-space name keeps the item's label visually
		// empty.
		ItemStack blank = ItemFactory.createItem(Material.STAINED_GLASS_PANE, 1, (short) 3, " ");
		// ChatColor.UNDERLINE.toString() is needed because adding two ChatColor enum values with +
		// does not compile; the String operand turns the expression into concatenation. The same
		// pattern is used for every coloured title in this class.
		ItemStack Time = ItemFactory.createItem(Material.WATCH, ChatColor.DARK_AQUA + ChatColor.UNDERLINE.toString() + "Time", "", ChatColor.GRAY + "Here you can change the", ChatColor.GRAY + "time in your current world!");
		ItemStack Weather = ItemFactory.createItem(Material.WATER_BUCKET, ChatColor.DARK_AQUA + ChatColor.UNDERLINE.toString() + "Weather", "", ChatColor.GRAY + "Here you can change the", ChatColor.GRAY + "weather in your current world!");
		ItemStack Difficulty = ItemFactory.createItem(Material.ROTTEN_FLESH, ChatColor.DARK_AQUA + ChatColor.UNDERLINE.toString() + "Difficulty", "", ChatColor.GRAY + "Here you can change the", ChatColor.GRAY + "difficulty in your current world!");
		ItemStack Whitelist = ItemFactory.createItem(Material.PAPER, ChatColor.DARK_AQUA + ChatColor.UNDERLINE.toString() + "Whitelist", "", ChatColor.GRAY + "Click me to enable/disable", ChatColor.GRAY + "the servers whitelist.");
		

		// A size of 27 gives three rows of nine, so valid slots here run from 0 to 26.
		InventoryMenu serverOptions = new InventoryMenu().setSize(27).setTitle(ChatColor.UNDERLINE + "Server Options");
		// The four option items sit in the middle row at slots 10, 12, 14 and 16, with filler in
		// every other slot. Each setItem returns the menu for chaining, and open(player) comes
		// last so the inventory is shown only after all slots are set.
		serverOptions
		.setItem(0, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(1, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(2, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(3, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(4, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(5, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(6, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(7, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(8, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(9, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(10, Time, new ClickHandler() {
			// Permission is checked again at click time, so a player who loses it while the menu
			// is open gets no submenu.
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) openTimeMenu(player);
			}
		}, InventoryMenu.DEFAULT_FLAGS)
		.setItem(11, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(12, Weather, new ClickHandler() {
			// Same click-time permission gate as the Time item, then the weather submenu replaces
			// this view.
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) openWeatherMenu(player);
			}
			
		}, InventoryMenu.DEFAULT_FLAGS)
		.setItem(13, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(14, Difficulty, new ClickHandler() {
			// Same click-time permission gate, then the difficulty submenu opens.
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) openDifficultyMenu(player);
			}
			
		}, InventoryMenu.DEFAULT_FLAGS)
		.setItem(15, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(16, Whitelist, new ClickHandler() {
			// Toggles the server-wide whitelist rather than a per-world setting, and the chat
			// message reports the new state.
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					// Example: with the whitelist currently on, hasWhitelist() returns true, so it
					// is switched off and the player is told "false". Otherwise it is switched on
					// and the player is told "true".
					if(Bukkit.hasWhitelist()) {
						Bukkit.setWhitelist(false);
						player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY + AdminMenu.separator + " " + ChatColor.GRAY + "The whitelist has been set to " + ChatColor.RED + "false" + ChatColor.GRAY + ".");
					}else {
						Bukkit.setWhitelist(true);
						player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY + AdminMenu.separator + " " + ChatColor.GRAY + "The whitelist has been set to " + ChatColor.RED + "true" + ChatColor.GRAY + ".");
					}
				}
			}
			
		}, InventoryMenu.DEFAULT_FLAGS)
		.setItem(17, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(18, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(19, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(20, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(21, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(22, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(23, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(24, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(25, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(26, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.open(player);

		
	}
	
	
	/**
	 * Builds a display-only watch labelled, for example, ("9","AM") → "9:00 AM". The label has no
	 * link to the tick value set in the matching handler, so the two must be kept in line by hand.
	 */
	public ItemStack createTimeItem(String hour, String ampm) {
		return ItemFactory.createItem(Material.WATCH, ChatColor.GREEN + ChatColor.UNDERLINE.toString() + hour + ":00" + " " + ampm);
	}
	
	/**
	 * Shared chat format for time changes. The time argument is the already formatted text such as
	 * "6:00 AM", not a tick count.
	 */
	public void sendTimeMessage(Player player, String time) {
		player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY + AdminMenu.separator + " " + ChatColor.GRAY + "Time has been set to " + ChatColor.RED + time + ChatColor.GRAY + ".");

	}
	
	/**
	 * Rows one and three (slots 0–9 and 17–26) get filler. The seven watch items fill slots 10–16,
	 * so the middle row has no filler except its edge slots 9 and 17.
	 */
	public void openTimeMenu(final Player player) {
		ItemStack blank = ItemFactory.createItem(Material.STAINED_GLASS_PANE, 1, (short) 3, " ");
		
		InventoryMenu timeMenu = new InventoryMenu().setSize(27).setTitle(ChatColor.UNDERLINE + "Time");
		timeMenu
		.setItem(0, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(1, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(2, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(3, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(4, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(5, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(6, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(7, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(8, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(9, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(17, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(18, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(19, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(20, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(21, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(22, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(23, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(24, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(25, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(26, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(10, createTimeItem("6","AM"), new ClickHandler() {
			// Each handler in this menu sets the clock of the clicking player's current world
			// only, then confirms in chat.
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					// In a Minecraft day of 24000 ticks, tick 0 is 6:00 AM and each 1000 ticks is
					// one hour. The labels in this menu follow that mapping.
					player.getWorld().setTime(0);
					sendTimeMessage(player,"6:00 AM");
				}
			}
		}, InventoryMenu.DEFAULT_FLAGS)	
		.setItem(11, createTimeItem("9","AM"), new ClickHandler() {
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					// 3000 ticks = 6:00 + 3 hours = 9:00 AM.
					player.getWorld().setTime(3000);
					sendTimeMessage(player,"9:00 AM");
				}
			}
		}, InventoryMenu.DEFAULT_FLAGS)	
		.setItem(12, createTimeItem("12","PM"), new ClickHandler() {
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					// 6000 ticks = 6:00 + 6 hours = 12:00 PM (noon).
					player.getWorld().setTime(6000);
					sendTimeMessage(player,"12:00 PM");
				}
			}
		}, InventoryMenu.DEFAULT_FLAGS)	
		.setItem(13, createTimeItem("3","PM"), new ClickHandler() {
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					// 9000 ticks = 6:00 + 9 hours = 3:00 PM.
					player.getWorld().setTime(9000);
					sendTimeMessage(player,"3:00 PM"); 
				}
			}
		}, InventoryMenu.DEFAULT_FLAGS)	
		.setItem(14, createTimeItem("6","PM"), new ClickHandler() {
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					// 12000 ticks = 6:00 + 12 hours = 6:00 PM.
					player.getWorld().setTime(12000);
					sendTimeMessage(player,"6:00 PM");
				}
			}
		}, InventoryMenu.DEFAULT_FLAGS)	
		.setItem(15, createTimeItem("9","PM"), new ClickHandler() {
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					// 15000 ticks = 6:00 + 15 hours = 9:00 PM.
					player.getWorld().setTime(15000);
					sendTimeMessage(player,"9:00 PM");
				}
			}
		}, InventoryMenu.DEFAULT_FLAGS)	
		.setItem(16, createTimeItem("12","AM"), new ClickHandler() {
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					// 18000 ticks = 6:00 + 18 hours = 24:00, shown as 12:00 AM (midnight).
					player.getWorld().setTime(18000);
					sendTimeMessage(player,"12:00 AM");
				}
			}
		}, InventoryMenu.DEFAULT_FLAGS)	
		.open(player);
		
		
	}
	
	/**
	 * Shared chat format for weather changes; type is the label text shown to the player.
	 */
	public void sendWeatherMessage(Player player, String type) {
		player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY + AdminMenu.separator + " " + ChatColor.GRAY + "Weather has been set to " + ChatColor.RED + type + ChatColor.GRAY + ".");
	}
	
	/**
	 * Places the three weather options at slots 11, 13 and 15 of the middle row, with filler
	 * between and around them.
	 */
	public void openWeatherMenu(final Player player) {
		ItemStack blank = ItemFactory.createItem(Material.STAINED_GLASS_PANE, 1, (short) 3, " ");
		// All three weather items use the same material, so only the display name tells them apart
		// in the menu.
		ItemStack Clear = ItemFactory.createItem(Material.WATER_BUCKET, ChatColor.DARK_GREEN + ChatColor.UNDERLINE.toString() + "Clear");
		ItemStack Rain = ItemFactory.createItem(Material.WATER_BUCKET, ChatColor.DARK_GREEN + ChatColor.UNDERLINE.toString() + "Rain");
		ItemStack Thunder = ItemFactory.createItem(Material.WATER_BUCKET, ChatColor.DARK_GREEN + ChatColor.UNDERLINE.toString() + "Thunder");


		InventoryMenu weatherMenu = new InventoryMenu().setSize(27).setTitle(ChatColor.UNDERLINE + "Weather");
		weatherMenu
		.setItem(0, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(1, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(2, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(3, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(4, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(5, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(6, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(7, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(8, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(9, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(10, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(11, Clear, new ClickHandler() {
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					// Both flags are reset, so choosing Clear after Thunder leaves no thunder
					// state behind on the world.
					player.getWorld().setStorm(false);
					player.getWorld().setThundering(false);
					sendWeatherMessage(player,"Clear");
				}
			}
			
		}, InventoryMenu.DEFAULT_FLAGS)	
		.setItem(12, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(13, Rain, new ClickHandler() {
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					// Storm on with thundering forced off, so switching from Thunder to Rain drops
					// the thunder.
					player.getWorld().setStorm(true);
					player.getWorld().setThundering(false);
					sendWeatherMessage(player,"Rain");
				}
			}
			
		}, InventoryMenu.DEFAULT_FLAGS)	
		.setItem(14, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(15, Thunder, new ClickHandler() {
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					// Thunder sets the storm flag as well as the thunder flag, so the world ends
					// up in a thunderstorm and not just with the thunder flag set.
					player.getWorld().setStorm(true);
					player.getWorld().setThundering(true);
					sendWeatherMessage(player,"Thunder");
				}
			}
		}, InventoryMenu.DEFAULT_FLAGS)	
		.setItem(16, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(17, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(18, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(19, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(20, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(21, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(22, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(23, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(24, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(25, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(26, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.open(player);
		
	}
	
	/**
	 * Shared chat format for difficulty changes; type is the label text, not the Difficulty enum
	 * name.
	 */
	public void sendDifficultyMessage(Player player, String type) {
		player.sendMessage(ChatColor.RED + "Admin " + ChatColor.DARK_GRAY + AdminMenu.separator + " " + ChatColor.GRAY + "Difficulty has been set to " + ChatColor.RED + type + ChatColor.GRAY + ".");
	}
	
	/**
	 * The four difficulty options sit at the even middle-row slots 10, 12, 14 and 16, with filler
	 * in the odd slots 11, 13 and 15 and in the outer rows.
	 */
	public void openDifficultyMenu(final Player player) {
		ItemStack blank = ItemFactory.createItem(Material.STAINED_GLASS_PANE, 1, (short) 3, " ");
		// All four items share one material, so the coloured name is the only visible difference
		// between them.
		ItemStack Peaceful = ItemFactory.createItem(Material.ROTTEN_FLESH, ChatColor.DARK_PURPLE + ChatColor.UNDERLINE.toString() + "Peaceful");
		ItemStack Easy = ItemFactory.createItem(Material.ROTTEN_FLESH, ChatColor.DARK_PURPLE + ChatColor.UNDERLINE.toString() + "Easy");
		ItemStack Normal = ItemFactory.createItem(Material.ROTTEN_FLESH, ChatColor.DARK_PURPLE + ChatColor.UNDERLINE.toString() + "Normal");
		ItemStack Hard = ItemFactory.createItem(Material.ROTTEN_FLESH, ChatColor.DARK_PURPLE + ChatColor.UNDERLINE.toString() + "Hard");
		
		InventoryMenu difficultyMenu = new InventoryMenu().setSize(27).setTitle(ChatColor.UNDERLINE + "Difficulty");
		difficultyMenu
		.setItem(0, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(1, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(2, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(3, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(4, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(5, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(6, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(7, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(8, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(9, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(11, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(13, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(15, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(17, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(18, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(19, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(20, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(21, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(22, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(23, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(24, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(25, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(26, blank, AdminMenu.createBreakSoundHandler(), InventoryMenu.DEFAULT_FLAGS)
		.setItem(10, Peaceful, new ClickHandler() {
			// Each difficulty handler calls World.setDifficulty on the player's current world, so
			// other worlds keep their own difficulty.
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					player.getWorld().setDifficulty(Difficulty.PEACEFUL);
					sendDifficultyMessage(player,"Peaceful");
				}
			}
		}, InventoryMenu.DEFAULT_FLAGS)	
		.setItem(12, Easy, new ClickHandler() {
			// Same gate-then-apply pattern, setting EASY and confirming with the "Easy" label.
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					player.getWorld().setDifficulty(Difficulty.EASY);
					sendDifficultyMessage(player,"Easy"); 
				}
			}
		}, InventoryMenu.DEFAULT_FLAGS)	
		.setItem(14, Normal, new ClickHandler() {
			// Same pattern for NORMAL.
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					player.getWorld().setDifficulty(Difficulty.NORMAL);
					sendDifficultyMessage(player,"Normal");
				}
			}
		}, InventoryMenu.DEFAULT_FLAGS)	
		.setItem(16, Hard, new ClickHandler() {
			// Same pattern for HARD, the last of the four difficulty options.
			@Override
			public void onClick(Player player, ClickType action, ItemStack item) {
				if(AdminMenu.hasAdminPermission(player)) {
					player.getWorld().setDifficulty(Difficulty.HARD);
					sendDifficultyMessage(player,"Hard");
				}
			}
		}, InventoryMenu.DEFAULT_FLAGS)	
		.open(player);
		
	}
	
	
	
	
}
