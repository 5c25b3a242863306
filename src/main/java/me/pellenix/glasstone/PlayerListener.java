/*
 * Keeps each world's list of "x,y,z" positions in pinfo in step with players: placing glowstone
 * adds the block's position, and breaking glass or glowstone removes it. Each change is written
 * back and saved at once, so Main's timer works on the current list.
 */
package me.pellenix.glasstone;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerListener implements Listener {
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		// Cancelled placements are skipped, so only glowstone that actually stays gets recorded.
		if (!e.isCancelled() && e.getBlock().getType() == Material.GLOWSTONE){
			World w = e.getBlock().getWorld();
			ArrayList<String> list;
			if (Main.pinfo.getList(w.getName()) == null){
				list = new ArrayList<String>();
			}else{
				list = (ArrayList<String>) Main.pinfo.getList(w.getName());
			}
			// Built in the same "x,y,z" form that Main.setBlock splits, e.g. a block at 5,70,-12
			// gives "5,70,-12".
			String loc = "";
			loc += e.getBlock().getLocation().getBlockX() + ",";
			loc += e.getBlock().getLocation().getBlockY() + ",";
			loc += e.getBlock().getLocation().getBlockZ();
			list.add(loc);			
			Main.pinfo.set(w.getName(), list);
			Main.pinfo.saveConfig();
		}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		if (e.getBlock().getType() == Material.GLOWSTONE || e.getBlock().getType() == Material.GLASS){
			World w = e.getBlock().getWorld();
			ArrayList<String> list;
			if (Main.pinfo.getList(w.getName()) == null){
				list = new ArrayList<String>();
			}else{
				list = (ArrayList<String>) Main.pinfo.getList(w.getName());
			}
			String loc = "";
			loc += e.getBlock().getLocation().getBlockX() + ",";
			loc += e.getBlock().getLocation().getBlockY() + ",";
			loc += e.getBlock().getLocation().getBlockZ();
			// remove drops only the first matching entry.
			if (list.contains(loc)){
				list.remove(loc);
			}
			Main.pinfo.set(w.getName(), list);
			Main.pinfo.saveConfig();
		}
	}


}
