// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * A missing file, or one that can't be read, gives an empty configuration.
	 */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if(!file.isFile()) {
			return config;
		}
		try {
			Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8);
			try {
				Object loaded = new Yaml().load(reader);
				if(loaded instanceof Map) {
					config.root.putAll((Map<String, Object>) loaded);
				}
			} finally {
				reader.close();
			}
		} catch(IOException | YAMLException e) {
			e.printStackTrace();
		}
		return config;
	}
}
