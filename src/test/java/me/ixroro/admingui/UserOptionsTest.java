/*
 * Runs User Options, main slot 11, on the clicking player: food heal at 12, health heal at 14,
 * inventory clear at 16 and a game-mode submenu at 10, each confirmed by one message.
 */
package me.ixroro.admingui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/**
 * User Options, on oneself.
 */
class UserOptionsTest extends ServerTest {
	
	@Test
	void healsClearsAndSetsOwnGameMode() {
		StandInPlayer alice = server.join("Alice", true);
		alice.setFoodLevel(3);
		alice.setHealth(4);
		// Stone in slot 5 gives the clear at 16 something to remove.
		alice.getInventory().setItem(5, new ItemStack(Material.STONE, 1, (short) 0));
		run("Alice /admingui", "Alice click 11");
		assertEquals("User Options", title(alice));
		
		run("Alice click 12");
		assertEquals(20, alice.getFoodLevel());
		assertEquals("Admin » Your food level has been healed.", last(alice));
		run("Alice click 14");
		assertEquals(20.0, alice.getHealth());
		assertEquals("Admin » Your health has been healed.", last(alice));
		run("Alice click 16");
		assertNull(alice.getInventory().getItem(5));
		assertEquals("Admin » Your inventory has been cleared.", last(alice));
		
		String[] names = {"Survival", "Creative", "Adventure"};
		GameMode[] modes = {GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE};
		// Modes sit at 11 + 2 * i in Survival, Creative, Adventure order; i = 1 gives Creative at
		// 13.
		for(int i = 2; i >= 0; i--) {
			run("Alice /admingui", "Alice click 11", "Alice click 10");
			assertEquals("GameMode", title(alice));
			assertEquals(names[i], name(alice, 11 + 2 * i));
			run("Alice click " + (11 + 2 * i));
			assertEquals(modes[i], alice.getGameMode());
			assertEquals("Admin » Your gamemode has been set to " + names[i] + ".", last(alice));
		}
	}
	
}
