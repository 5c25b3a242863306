// Bukkit API stand-in.
package org.bukkit.command;

import org.bukkit.entity.Player;

public class CommandSender{
	public boolean op;
	public boolean hasPermission(String permission){
		// Ignores the permission name: a player passes only when op, and the console always
		// passes.
		return op || !(this instanceof Player);
	}
	public void sendMessage(String message){
		System.out.println((this instanceof Player ? "[Player] " : "[CONSOLE] ") + message.replaceAll("§.", ""));
	}
}
