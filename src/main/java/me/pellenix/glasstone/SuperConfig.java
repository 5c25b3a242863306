/*
 * Binds a YAML configuration to one file in the plugin's data folder, loading it at construction
 * and writing it back when saveConfig is called.
 */
package me.pellenix.glasstone;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SuperConfig extends YamlConfiguration {
	
	private File file;
	
	public SuperConfig(String fileName, JavaPlugin plugin){
		file = new File(plugin.getDataFolder(), fileName);
		reloadConfig();
	}
	
	public void reloadConfig(){
		// A missing file is skipped, so whatever values are already held stay unchanged.
		if (!file.exists()) return;
		try{
			load(file);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	public void saveConfig(){
		try{
			save(file);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
