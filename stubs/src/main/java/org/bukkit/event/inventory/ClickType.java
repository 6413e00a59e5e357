// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit.event.inventory;

public enum ClickType {
	LEFT, RIGHT, SHIFT_LEFT, SHIFT_RIGHT
}
