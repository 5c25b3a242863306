// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Cannot be cancelled and carries no player, unlike Bukkit's event.
 */
public class BlockBreakEvent{
	Block block;
	public BlockBreakEvent(Block block){
		this.block = block;
	}
	public Block getBlock(){
		return block;
	}
}
