// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockPlaceEvent{
	Block block;
	/**
	 * The server sets this field directly, whereas Bukkit's event uses setCancelled.
	 */
	public boolean cancelled;
	public BlockPlaceEvent(Block block){
		this.block = block;
	}
	public Block getBlock(){
		return block;
	}
	public boolean isCancelled(){
		return cancelled;
	}
}
