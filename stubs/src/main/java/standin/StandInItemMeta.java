// Stand-in for the Bukkit server API (not the server): the console server that plays its part.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class StandInItemMeta implements ItemMeta {
	private String displayName;
	private List<String> lore;

	public static ItemMeta forType(Material type) {
		return type == Material.SKULL_ITEM ? new Skull() : new StandInItemMeta();
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	static class Skull extends StandInItemMeta implements SkullMeta {
		private String owner;

		public String getOwner() {
			return owner;
		}

		/**
		 * Accepts any name and returns true, whereas Bukkit returns false for a name longer than
		 * 16 characters.
		 */
		public boolean setOwner(String owner) {
			this.owner = owner;
			return true;
		}
	}
}
