/*
 * Covers the branch behind main slot 13: the picker lists online players as heads from slot 10,
 * seven per page, and a head opens a 45-slot action menu for that player. The tests check the
 * messages to admin and target, kick and ban, the whitelist toggle, acting on oneself, targets who
 * quit mid-menu, and inventory views closed when their owner leaves.
 */
package me.ixroro.admingui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/**
 * The player picker, the actions on a player, and closing views when a player quits.
 */
class PlayerOptionsTest extends ServerTest {
	
	/**
	 * Opens the action menu of the player whose head is in the given slot of page 1.
	 */
	private void openActions(String admin, int headSlot) {
		// Main menu, then the picker at 13, then the head, whose slot counts from 10 in join
		// order.
		run(admin + " /admingui", admin + " click 13", admin + " click " + headSlot);
	}
	
	@Test
	void pickerShowsOnlinePlayersInJoinOrder() {
		StandInPlayer alice = server.join("Alice", true);
		server.join("Bob", false);
		server.join("Carol", false);
		run("Alice /admingui", "Alice click 13");
		assertEquals("Players", title(alice));
		// Join order decides the slots: Alice at 10, Bob at 11, Carol at 12.
		assertEquals(Arrays.asList("Alice", "Bob", "Carol"), Arrays.asList(name(alice, 10), name(alice, 11), name(alice, 12)));
		assertEquals(Material.SKULL_ITEM, type(alice, 11));
		// Durability 3 is the data value createSkull gives a player head.
		assertEquals(3, alice.getViewing().getItem(11).getDurability());
		assertEquals("Bob", ((SkullMeta) alice.getViewing().getItem(11).getItemMeta()).getOwner());
		for(int slot = 13; slot <= 16; slot++) {
			assertEquals(Material.STAINED_GLASS_PANE, type(alice, slot));
		}
		// Three players leave no next page, so slot 26 holds an item named by a single space.
		assertEquals(" ", name(alice, 26));
	}
	
	@Test
	void nextPageOnlyWithMoreThanSevenAndPreviousPageGoesBack() {
		StandInPlayer admin = server.join("P1", true);
		for(int i = 2; i <= 7; i++) {
			server.join("P" + i, false);
		}
		run("P1 /admingui", "P1 click 13");
		// Seven players fill slots 10 to 16 exactly, so no Next Page yet.
		assertEquals(" ", name(admin, 26));
		
		server.join("P8", false);
		run("P1 /admingui", "P1 click 13");
		// With eight, P7 still ends page 1 at slot 16 and P8 moves to page 2 behind Next Page.
		assertEquals("P7", name(admin, 16));
		assertEquals("Next Page", name(admin, 26));
		run("P1 click 26");
		assertEquals("P8", name(admin, 10));
		assertEquals(" ", name(admin, 11));
		assertEquals("Previous Page", name(admin, 18));
		assertEquals(" ", name(admin, 26));
		run("P1 click 18");
		assertEquals("P1", name(admin, 10));
		
		for(int i = 9; i <= 15; i++) {
			server.join("P" + i, false);
		}
		// Fifteen players make three pages, P1-P7, P8-P14 and P15; from page 1, two Next Page
		// clicks reach P15 alone with no further Next Page.
		run("P1 click 26");
		assertEquals("Next Page", name(admin, 26));
		run("P1 click 26");
		assertEquals("P15", name(admin, 10));
		assertEquals(" ", name(admin, 26));
	}
	
	@Test
	void actionsOnAnotherPlayerTellBoth() {
		StandInPlayer alice = server.join("Alice", true);
		StandInPlayer bob = server.join("Bob", false);
		bob.setFoodLevel(1);
		bob.setHealth(2);
		bob.getInventory().setItem(0, new ItemStack(Material.STONE, 1, (short) 0));
		openActions("Alice", 11);
		assertEquals("Bob", title(alice));
		assertEquals(45, alice.getViewing().getSize());
		
		// Slots 12, 14 and 16 heal food, heal health and clear the inventory, each telling both
		// admin and target.
		run("Alice click 12");
		assertEquals(20, bob.getFoodLevel());
		assertEquals("Admin » You healed Bob's food level.", last(alice));
		assertEquals("Admin » Alice healed your food level.", last(bob));
		run("Alice click 14");
		assertEquals(20.0, bob.getHealth());
		assertEquals("Admin » You healed Bob's health.", last(alice));
		assertEquals("Admin » Alice healed your health.", last(bob));
		run("Alice click 16");
		assertNull(bob.getInventory().getItem(0));
		assertEquals("Admin » You cleared Bob's inventory.", last(alice));
		assertEquals("Admin » Alice cleared your inventory.", last(bob));
		
		String[] names = {"Survival", "Creative", "Adventure"};
		GameMode[] modes = {GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE};
		// Going from Adventure down to Survival means every click moves Bob away from the mode set
		// just before.
		for(int i = 2; i >= 0; i--) {
			openActions("Alice", 11);
			run("Alice click 10");
			assertEquals("Bob's GameMode", title(alice));
			// Game-mode buttons sit at 11 + 2 * i, so i = 2 clicks slot 15 for Adventure.
			run("Alice click " + (11 + 2 * i));
			assertEquals(modes[i], bob.getGameMode());
			assertEquals(GameMode.SURVIVAL, alice.getGameMode());
			assertEquals("Admin » You set Bob's gamemode to " + names[i] + ".", last(alice));
			assertEquals("Admin » Alice set your gamemode to " + names[i] + ".", last(bob));
		}
	}
	
	@Test
	void kickAndBan() throws Exception {
		StandInPlayer alice = server.join("Alice", true);
		server.join("Bob", false);
		server.join("Carol", false);
		openActions("Alice", 11);
		// Slot 20 kicks: the player is gone from getPlayer and the admin's view is closed.
		run("Alice click 20");
		assertEquals("Admin » Bob was kicked from the server.", last(alice));
		assertTrue(printed().contains("Bob was kicked: You have been kicked from the server!"));
		assertNull(Bukkit.getPlayer("Bob"));
		assertNull(alice.getViewing());
		
		// With Bob gone, Carol moves up to slot 11 of the picker.
		openActions("Alice", 11);
		assertEquals("Carol", title(alice));
		run("Alice click 22");
		assertEquals("Admin » Carol was banned from the server.", last(alice));
		assertNull(alice.getViewing());
		// The ban is a console command built from the ban message with the player's name filled
		// in.
		assertTrue(printed().contains("console ran: ban Carol You are now banned!"));
	}
	
	@Test
	void whitelistAddsThenRemovesThePlayer() {
		StandInPlayer alice = server.join("Alice", true);
		StandInPlayer bob = server.join("Bob", false);
		openActions("Alice", 11);
		run("Alice click 24");
		assertTrue(bob.isWhitelisted());
		assertEquals("Admin » Bob  was added to the whitelist.", last(alice));
		assertEquals("Admin » Alice added you to the whitelist.", last(bob));
		// Slot 24 toggles, so a second click removes the player the first one added.
		run("Alice click 24");
		assertFalse(bob.isWhitelisted());
		assertEquals("Admin » Bob  was removed from the whitelist.", last(alice));
		assertEquals("Admin » Alice removed you from the whitelist.", last(bob));
	}
	
	@Test
	void actingOnOneselfGivesOneYourMessage() {
		StandInPlayer alice = server.join("Alice", true);
		openActions("Alice", 10);
		run("Alice click 12");
		assertEquals(Arrays.asList("Admin » Your food level has been healed."), alice.getMessages());
		run("Alice click 24");
		assertEquals("Admin » You were added to the whitelist.", last(alice));
		run("Alice click 10", "Alice click 13");
		assertEquals("Admin » Your gamemode has been set to Creative.", last(alice));
		// Three actions give three messages: none is doubled when admin and target are the same
		// player.
		assertEquals(3, alice.getMessages().size());
	}
	
	/**
	 * Bobby stays online: a server's getPlayer("Bob") would find him, and nothing may reach him.
	 */
	@Test
	void targetWhoLeftIsNotOnline() throws Exception {
		StandInPlayer alice = server.join("Alice", true);
		StandInPlayer bobby = server.join("Bobby", false);
		server.join("Bob", false);
		// The picker was built while Bob was online; after he quits, his head at slot 12 must
		// close the view and report him offline instead of opening a menu.
		run("Alice /admingui", "Alice click 13", "quit Bob", "Alice click 12");
		assertNull(alice.getViewing());
		assertEquals("Admin » Oops.. Bob isn't online!", last(alice));
		
		// All nine action buttons in turn; Bob rejoins each round, so he is third again, at slot
		// 12.
		for(int slot : new int[] {10, 12, 14, 16, 20, 22, 24, 30, 32}) {
			server.join("Bob", false);
			openActions("Alice", 12);
			run("quit Bob", "Alice click " + slot);
			assertNull(alice.getViewing());
			assertEquals("Admin » Oops.. Bob isn't online!", last(alice));
		}
		
		server.join("Bob", false);
		openActions("Alice", 12);
		// The game-mode submenu checks too: Bob quits after it opens and the Survival button at 11
		// must refuse.
		run("Alice click 10", "quit Bob", "Alice click 11");
		assertNull(alice.getViewing());
		assertEquals("Admin » Oops.. Bob isn't online!", last(alice));
		// One message from the picker, nine from the action buttons, one from the game-mode
		// button: 11 in all.
		assertEquals(11, alice.getMessages().size());
		assertTrue(bobby.isOnline());
		assertTrue(bobby.getMessages().isEmpty());
		// The ban button at 22 ran while Bob was gone, and it must not have fallen on Bobby.
		assertFalse(printed().contains("ban Bobby"));
	}
	
	@Test
	void viewedInventoryItemCanBeTakenButMenuItemCannot() throws Exception {
		StandInPlayer alice = server.join("Alice", true);
		StandInPlayer bob = server.join("Bob", false);
		ItemStack stone = new ItemStack(Material.STONE, 1, (short) 0);
		bob.getInventory().setItem(0, stone);
		openActions("Alice", 11);
		// Slot 30 shows Bob's own inventory object, so taking an item out of it empties his slot.
		run("Alice click 30");
		assertSame(bob.getInventory(), alice.getViewing());
		run("Alice click 0");
		assertNull(bob.getInventory().getItem(0));
		
		assertTrue(printed().contains("Alice took STONE out of slot 0"));
		
		openActions("Alice", 11);
		run("Alice click 0");
		assertEquals(Material.STAINED_GLASS_PANE, type(alice, 0));
		run("Alice click 32");
		assertSame(bob.getEnderChest(), alice.getViewing());
	}
	
	@Test
	void quitClosesEnderChestAndInventoryViews() {
		StandInPlayer alice = server.join("Alice", true);
		server.join("Bob", false);
		StandInPlayer carol = server.join("Carol", true);
		openActions("Alice", 11);
		run("Alice click 32");
		openActions("Carol", 11);
		// Both views are open when Bob quits; each viewer gets the close message naming what was
		// open.
		run("Carol click 30", "quit Bob");
		assertNull(alice.getViewing());
		assertEquals("Admin » Oops.. Bob left the game. Closing Ender Chest!", last(alice));
		assertNull(carol.getViewing());
		assertEquals("Admin » Oops.. Bob left the game. Closing Inventory!", last(carol));
	}
	
}
