// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin{
	/**
	 * The stub server assigns this; in Bukkit it is set during plugin initialization.
	 */
	public File dataFolder;
	public Server getServer(){
		return Bukkit.getServer();
	}
	public File getDataFolder(){
		return dataFolder;
	}
	public void onEnable(){
	}
	public void onDisable(){
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
