// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit.inventory;

public abstract class InventoryView {
}
