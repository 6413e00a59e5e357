// Stand-in for the Bukkit server API (not the server): the console server that plays its part.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/**
 * One object a name: a player who leaves and joins again is the same object.
 */
public class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	private boolean op;
	private boolean online;
	private int foodLevel = 20;
	private double health = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private final StandInInventory.OfPlayer inventory;
	private final StandInInventory enderChest;
	// The inventory open before the player, or null
	private StandInInventory viewing;
	private final List<String> messages = new ArrayList<String>();

	StandInPlayer(StandInServer server, String name) {
		this.server = server;
		this.name = name;
		this.inventory = new StandInInventory.OfPlayer(server, this, 36, name + "'s Inventory");
		this.enderChest = new StandInInventory(server, this, 27, name + "'s Ender Chest");
	}

	void setOnline(boolean online, boolean op) {
		this.online = online;
		this.op = op;
		if(!online && viewing != null) {
			viewing.viewers.remove(this);
			viewing = null;
		}
	}

	/**
	 * What the player was told, colour codes stripped, oldest first.
	 */
	public List<String> getMessages() {
		return messages;
	}

	public Inventory getViewing() {
		return viewing;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public InventoryView openInventory(Inventory inventory) {
		if(viewing != null) {
			viewing.viewers.remove(this);
		}
		viewing = (StandInInventory) inventory;
		viewing.viewers.add(this);
		server.print(name + " opened " + viewing.describe());
		return new InventoryView() {
		};
	}

	public void closeInventory() {
		if(viewing != null) {
			viewing.viewers.remove(this);
			server.print(name + " closed " + viewing.getTitle());
			viewing = null;
		}
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		server.print(name + " game mode: " + mode);
	}

	public Location getLocation() {
		// Always the same spot in the world, whereas a real player's location follows their
		// movement.
		return new Location(getWorld(), 0, 64, 0, 0, 0);
	}

	public World getWorld() {
		return server.getWorld("world");
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// No range check, whereas Bukkit throws IllegalArgumentException for health below 0 or
		// above the maximum.
		this.health = health;
		server.print(name + " health: " + health);
	}

	public boolean isOnline() {
		return online;
	}

	public boolean isWhitelisted() {
		return server.getWhitelistedPlayers().contains(this);
	}

	public void setWhitelisted(boolean value) {
		server.setWhitelisted(this, value);
	}

	public void sendMessage(String message) {
		messages.add(ChatColor.stripColor(message));
		server.print(name + " got: " + message);
	}

	/**
	 * An op has every permission; nobody else has any.
	 */
	public boolean hasPermission(String permission) {
		// Unlike Bukkit, a non-op lacks even permissions whose default is true, and an op has even
		// those whose default is false.
		return op;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.print(name + " hears " + sound + " at pitch " + pitch);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
		server.print(name + " food: " + value);
	}

	public void kickPlayer(String message) {
		server.print(name + " was kicked: " + message);
		server.quit(name);
	}
}
