// Bukkit API stand-in.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World{
	String name;
	long time;
	Map<String, Block> blocks = new HashMap<>();
	World(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	/**
	 * Fixed until the stub's time command sets it, whereas a real world's time advances each tick.
	 */
	public long getTime(){
		return time;
	}
	public Block getBlockAt(Location location){
		return blocks.computeIfAbsent(location.toString(), k -> new Block(location));
	}
}
