/*
 * Turns recorded block positions into glass by day and glowstone by night, world by world.
 * onEnable keeps the plugin instance, loads pinfo.yml into the shared static pinfo, registers
 * PlayerListener and starts a repeating task that rewrites each recorded position. pinfo holds,
 * per world name, a list of "x,y,z" strings that the listener fills. It also holds the
 * Disable.global and Disable.<world> flags, which the dg and dgpg commands flip and which the task
 * checks first.
 */
package me.pellenix.glasstone;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static JavaPlugin pl;
	public static SuperConfig pinfo;
	String prefix = "§3<GlasStone> §c";
	ConsoleCommandSender console;
	boolean day;
	
	
	public void onEnable(){
		// Must run before getConfig on the next line, because getConfig passes pl to SuperConfig.
		pl = this;
		pinfo = getConfig("pinfo.yml");
		console = getServer().getConsoleSender();	
		console.sendMessage(prefix + "I'm on the air now!");	
		console.sendMessage(prefix + "For any questions you can always contact my developer (PluginDev) by skype: plugin.dev01");	
		getServer().getPluginManager().registerEvents(new PlayerListener(), this);
		createTimer();
	}
	
	public void onDisable(){
		console.sendMessage(prefix + "Bye bye, I'm going to sleep.");
		console.sendMessage(prefix + "For any questions you can always contact my developer (PluginDev) by skype: plugin.dev01");
	}
	
	/**
	 * Compares the command label. A denied sender or a non-player gets false, and both toggles
	 * return true.
	 */
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args){
		if (cmd.equalsIgnoreCase("dg")){
			if (!sender.hasPermission("glasstone.dg")){
				sender.sendMessage(prefix + "§cYou don't have permissions for this command.");
				return false;
			}
			// Flips the flag and saves it at once, so the timer sees the change on its next run.
			if (pinfo.getBoolean("Disable.global")){
				pinfo.set("Disable.global", false);
				pinfo.saveConfig();
				sender.sendMessage(prefix + "The plugin is enabled (Global)");
			}else{
				pinfo.set("Disable.global", true);
				pinfo.saveConfig();
				pinfo.reloadConfig();
				sender.sendMessage(prefix + "The plugin is disabled (Global)");
			}
		} 
		if (cmd.equalsIgnoreCase("dgpg")){
			if (!(sender instanceof Player)){
				sender.sendMessage(prefix + "You're not a player.");
				return false;
			}
			if (!sender.hasPermission("glasstone.dgpg")){
				sender.sendMessage(prefix + "§cYou don't have permissions for this command.");
				return false;
			}
			Player p = (Player)sender;
			// The key comes from the player's current world, e.g. a player in "world" toggles
			// Disable.world.
			String world = p.getLocation().getWorld().getName();
			if (pinfo.getBoolean("Disable." + world)){
				pinfo.set("Disable." + world, false);
				pinfo.saveConfig();
				sender.sendMessage(prefix + "The plugin is enabled (" + world + ")");
			}else{
				pinfo.set("Disable." + world, true);
				pinfo.saveConfig();
				sender.sendMessage(prefix + "The plugin is disabled (" + world + ")");
			}
		}
		return true;
	}
	
	public void createTimer(){
			// The task first runs after 200 ticks and then every 200 ticks. The global flag stops
			// all worlds, while a world flag stops only that world.
			Bukkit.getScheduler().runTaskTimer(this, new Runnable() {

			@Override
			public void run() {
				if (pinfo.getBoolean("Disable.global")) return;
				for (World w : getServer().getWorlds()){
					if (!pinfo.getBoolean("Disable." + w.getName())){
						if (isDay(w)){ 
							if (pinfo.getList(w.getName()) != null){ 
								for (Object o : pinfo.getList(w.getName())) {
									setBlock(w, ((String) o).split(","), Material.GLASS);
								}
							}
						}else{
							if (pinfo.getList(w.getName()) != null){ 
								for (Object o : pinfo.getList(w.getName())) {
									setBlock(w, ((String) o).split(","), Material.GLOWSTONE);
								}
							}
						}
					}
				}
			}
		}, 200, 200);
	}
	/**
	 * Night runs from tick 12300 to tick 23850 inclusive, so 18000 gives false while 6000 and
	 * 23900 give true.
	 */
	private static boolean isDay(World world){
		long time = world.getTime();
		if (time >= 12300 && time <= 23850){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * coords is one "x,y,z" entry split on commas, e.g. "10,64,-3" sets the block at 10, 64, -3. A
	 * non-numeric part throws NumberFormatException.
	 */
	private static void setBlock(World w, String[] coords, Material type){
		w.getBlockAt(new Location(w, Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])) ).setType(type);  
	}
	
	/**
	 * Load a config file of this plugin.
	 * 
	 * @param fileName
	 *            the file to load
	 */
	public static SuperConfig getConfig(String fileName) {
		return new SuperConfig(fileName, pl );
	}
}
