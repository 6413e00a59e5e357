// Stand-in for the Bukkit server API (not the server): only what AdminGUI calls.
package org.bukkit;

public interface World {
	String getName();

	void setTime(long time);

	long getTime();

	void setStorm(boolean storm);

	boolean hasStorm();

	void setThundering(boolean thundering);

	boolean isThundering();

	void setDifficulty(Difficulty difficulty);

	Difficulty getDifficulty();
}
