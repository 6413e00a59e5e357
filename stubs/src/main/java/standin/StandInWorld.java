// Stand-in for the Bukkit server API (not the server): the console server that plays its part.
package standin;

import org.bukkit.Difficulty;
import org.bukkit.World;

public class StandInWorld implements World {
	private final StandInServer server;
	private final String name;
	private long time;
	private boolean storm;
	private boolean thundering;
	private Difficulty difficulty = Difficulty.EASY;

	StandInWorld(StandInServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTime(long time) {
		this.time = time;
		server.print(name + " time: " + time);
	}

	/**
	 * Returns the value exactly as set, whereas Bukkit gives the time of day, so after
	 * setTime(30000) it reads 6000.
	 */
	public long getTime() {
		return time;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
		server.print(name + " storm: " + storm);
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
		server.print(name + " thunder: " + thundering);
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
		server.print(name + " difficulty: " + difficulty);
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}
}
