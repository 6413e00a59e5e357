/*
 * Exercises Config in the temporary folder from ServerTest: the file name it picks, loading a file
 * that exists without rewriting it, a task run only when the file is made, and a location saved
 * and read back.
 */
package me.ixroro.admingui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.jupiter.api.Test;

/**
 * Config: the file it makes or loads, and locations stored in it.
 */
class ConfigTest extends ServerTest {
	
	@Test
	void ymlIsAddedUnlessTheNameContainsIt() {
		// settings has no .yml, so settings.yml is expected; a.yml.bak already contains it and
		// keeps its name.
		new Config(folder.getPath(), "settings", plugin);
		new Config(folder.getPath(), "a.yml.bak", plugin);
		assertTrue(new File(folder, "settings.yml").isFile());
		assertTrue(new File(folder, "a.yml.bak").isFile());
	}
	
	@Test
	void existingFileIsLoadedAndNotRewritten() throws Exception {
		File file = new File(folder, "kept.yml");
		byte[] text = "greeting: hello\n".getBytes(StandardCharsets.UTF_8);
		Files.write(file.toPath(), text);
		// The pre-written value must come back through getConfig, and the bytes on disk must still
		// equal the written text.
		Config config = new Config(folder.getPath(), "kept", plugin);
		assertEquals("hello", config.getConfig().getString("greeting"));
		assertEquals(new String(text, StandardCharsets.UTF_8), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}
	
	@Test
	void taskRunsOnlyWhenTheFileIsMade() {
		final AtomicInteger runs = new AtomicInteger();
		Runnable task = new Runnable() {
			@Override
			public void run() {
				runs.incrementAndGet();
			}
		};
		new Config(folder.getPath(), "made", task, plugin);
		// The second Config finds made.yml already there, so the count stays at 1.
		new Config(folder.getPath(), "made", task, plugin);
		assertEquals(1, runs.get());
	}
	
	@Test
	void locationIsSavedAndReadBackOrNullWithoutWorld() {
		Config config = new Config(folder.getPath(), "spawn", plugin);
		config.setLocation("Spawn", new Location(Bukkit.getWorld("world"), 1.5, 64, -3, 90, 45));
		// Other gets only an X key and no world, so getLocation("Other") must give null.
		config.getConfig().set("Other.X", 7);
		config.saveConfig();
		
		// A fresh Config reads the file, so the values must survive saving and not just sit in
		// memory.
		Config reread = new Config(folder.getPath(), "spawn", plugin);
		Location location = reread.getLocation("Spawn");
		assertSame(Bukkit.getWorld("world"), location.getWorld());
		assertEquals(1.5, location.getX());
		assertEquals(64.0, location.getY());
		assertEquals(-3.0, location.getZ());
		assertEquals(90f, location.getYaw());
		assertEquals(45f, location.getPitch());
		assertNull(reread.getLocation("Other"));
	}
	
}
