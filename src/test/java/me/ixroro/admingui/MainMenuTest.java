/*
 * Drives the main menu through console lines: a reload after config.yml is rewritten, /admingui
 * building a 27-slot menu of three buttons among panes, refusal for players without permission,
 * and a pane click that only plays a sound while nothing leaves the menu.
 */
package me.ixroro.admingui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/**
 * Start, the main menu, permission and filler.
 */
class MainMenuTest extends ServerTest {
	
	@Test
	void startMakesConfigWhoseKeysReplaceSeparatorAndBanMessage() throws Exception {
		File config = new File(folder, "plugins/AdminGUI/config.yml");
		assertTrue(config.isFile());
		// separator and banMessage are static, so they are restored in finally to keep later tests
		// unaffected.
		String separator = AdminMenu.separator;
		String banMessage = AdminMenu.banMessage;
		try {
			Files.write(config.toPath(), "separator: '|'\nbanMessage: 'kick %player% Bye'\n".getBytes(StandardCharsets.UTF_8));
			// start() builds a new server and plug-in on the same folder, which now loads the
			// rewritten config.yml.
			start();
			StandInPlayer alice = server.join("Alice", true);
			server.join("Bob", false);
			run("Alice /admingui", "Alice click 11", "Alice click 12");
			// Food heal at 12 of User Options; the prefix now carries | where the other tests see
			// ».
			assertEquals("Admin | Your food level has been healed.", last(alice));
			// Slot 13 opens the picker, 11 is the second head, Bob, and 22 bans him with the
			// configured message and %player% filled in.
			run("Alice /admingui", "Alice click 13", "Alice click 11", "Alice click 22");
			assertTrue(printed().contains("console ran: kick Bob Bye"));
		} finally {
			AdminMenu.separator = separator;
			AdminMenu.banMessage = banMessage;
		}
	}
	
	@Test
	void adminguiOpensMainMenuForAnyPlayerAndNothingForConsole() throws Exception {
		StandInPlayer bob = server.join("Bob", false);
		run("Bob /admingui");
		assertEquals("AdminGUI", title(bob));
		assertEquals(27, bob.getViewing().getSize());
		assertEquals(Material.BOOK, type(bob, 11));
		assertEquals("User Options", name(bob, 11));
		assertEquals(Material.SKULL_ITEM, type(bob, 13));
		assertEquals("Player Options", name(bob, 13));
		assertEquals(Material.REDSTONE_COMPARATOR, type(bob, 15));
		assertEquals("Server Options", name(bob, 15));
		for(int slot = 0; slot < 27; slot++) {
			if(slot != 11 && slot != 13 && slot != 15) {
				assertEquals(Material.STAINED_GLASS_PANE, type(bob, slot));
			}
		}
		
		String before = printed();
		// The console gets true back, yet nothing new is printed, so no menu is opened for it.
		assertTrue(Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "admingui"));
		assertEquals(before, printed());
	}
	
	@Test
	void buttonsRefuseAPlayerWithoutPermission() {
		StandInPlayer bob = server.join("Bob", false);
		for(int slot : new int[] {11, 13, 15}) {
			run("Bob /admingui", "Bob click " + slot);
			assertNull(bob.getViewing());
			assertEquals("You don't have permission to do that.", last(bob));
		}
		assertEquals(3, bob.getMessages().size());
	}
	
	@Test
	void blankPaneBreaksAndNoMenuItemCanBeTakenOut() throws Exception {
		StandInPlayer alice = server.join("Alice", true);
		run("Alice /admingui", "Alice click 0 shift_left");
		assertTrue(printed().contains("Alice hears ITEM_BREAK at pitch 0.55"));
		// The pane stays in slot 0 and no item is reported taken, so the shift-click was held
		// back.
		assertEquals(Material.STAINED_GLASS_PANE, type(alice, 0));
		assertFalse(printed().contains("took"));
	}
	
}
