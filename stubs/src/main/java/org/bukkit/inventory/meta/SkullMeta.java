// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
	String getOwner();

	boolean setOwner(String owner);
}
