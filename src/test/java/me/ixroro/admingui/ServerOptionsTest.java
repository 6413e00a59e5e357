/*
 * Walks the branch behind main slot 15, whose submenu opens time at 10, weather at 12 and
 * difficulty at 14, and toggles the whitelist at 16; each test checks world or server state and
 * the admin's message.
 */
package me.ixroro.admingui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.World;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/**
 * Time, weather, difficulty and the server's whitelist.
 */
class ServerOptionsTest extends ServerTest {
	
	@Test
	void timePresetsSetTheWorldTime() {
		StandInPlayer alice = server.join("Alice", true);
		String[] labels = {"6:00 AM", "9:00 AM", "12:00 PM", "3:00 PM", "6:00 PM", "9:00 PM", "12:00 AM"};
		// Presets sit at 10 to 16 in steps of 3000 ticks from 6:00 AM at tick 0, so slot 16, i =
		// 6, gives 18000 and 12:00 AM.
		for(int i = 6; i >= 0; i--) {
			run("Alice /admingui", "Alice click 15", "Alice click 10");
			assertEquals("Time", title(alice));
			assertEquals(labels[i], name(alice, 10 + i));
			run("Alice click " + (10 + i));
			assertEquals(3000 * i, alice.getWorld().getTime());
			assertEquals("Admin » Time has been set to " + labels[i] + ".", last(alice));
		}
	}
	
	@Test
	void weatherSetsStormAndThunderAndRainAfterThunderStopsIt() {
		StandInPlayer alice = server.join("Alice", true);
		World world = alice.getWorld();
		// In the weather menu slot 15 sets thunder, which also turns the storm on.
		run("Alice /admingui", "Alice click 15", "Alice click 12", "Alice click 15");
		assertTrue(world.hasStorm());
		assertTrue(world.isThundering());
		assertEquals("Admin » Weather has been set to Thunder.", last(alice));
		// Rain at 13 keeps the storm but ends the thunder; Clear at 11 ends both.
		run("Alice click 13");
		assertTrue(world.hasStorm());
		assertFalse(world.isThundering());
		run("Alice click 15", "Alice click 11");
		assertFalse(world.hasStorm());
		assertFalse(world.isThundering());
		assertEquals("Admin » Weather has been set to Clear.", last(alice));
	}
	
	@Test
	void difficultyButtonsSetTheWorldDifficulty() {
		StandInPlayer alice = server.join("Alice", true);
		String[] names = {"Peaceful", "Easy", "Normal", "Hard"};
		run("Alice /admingui", "Alice click 15", "Alice click 14");
		for(int i = 3; i >= 0; i--) {
			// Buttons at 10, 12, 14 and 16 follow Difficulty order, so i = 3 clicks 16 for HARD.
			run("Alice click " + (10 + 2 * i));
			assertEquals(Difficulty.values()[i], alice.getWorld().getDifficulty());
			assertEquals("Admin » Difficulty has been set to " + names[i] + ".", last(alice));
		}
	}
	
	@Test
	void whitelistButtonTurnsTheWhitelistOnAndOffAgain() {
		StandInPlayer alice = server.join("Alice", true);
		run("Alice /admingui", "Alice click 15", "Alice click 16");
		assertTrue(Bukkit.hasWhitelist());
		assertEquals("Admin » The whitelist has been set to true.", last(alice));
		// The same button switches the server whitelist back off.
		run("Alice click 16");
		assertFalse(Bukkit.hasWhitelist());
		assertEquals("Admin » The whitelist has been set to false.", last(alice));
	}
	
}
