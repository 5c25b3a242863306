// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block{
	Location location;
	Material type = Material.AIR;
	public Block(Location location){
		this.location = location;
	}
	public Material getType(){
		return type;
	}
	public void setType(Material type){
		this.type = type;
		// Prints every change to standard output, which the tests read; Bukkit's setType prints
		// nothing.
		System.out.println(getWorld().getName() + " " + location + " is " + type);
	}
	public World getWorld(){
		return location.getWorld();
	}
	public Location getLocation(){
		return location;
	}
}
