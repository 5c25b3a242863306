// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender{
	public World world;
	public Location getLocation(){
		// Always reports 0,0,0 in its world, not the player's real position.
		return new Location(world, 0, 0, 0);
	}
}
