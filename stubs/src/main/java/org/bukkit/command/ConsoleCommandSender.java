// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
