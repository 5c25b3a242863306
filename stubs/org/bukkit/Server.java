// Bukkit server stand-in: main loads the plugin and reads input lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	Map<String, World> worlds = new LinkedHashMap<>();
	ConsoleCommandSender console = new ConsoleCommandSender();
	List<Listener> listeners = new ArrayList<>();
	Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	
	public Iterable<World> getWorlds(){
		return worlds.values();
	}
	public ConsoleCommandSender getConsoleSender(){
		return console;
	}
	public Server getPluginManager(){
		return this;
	}
	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}
	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period){
		tasks.put(task, new long[]{delay, period});
	}
	
	void call(Object event) throws Exception{
		for (Listener l : listeners){
			for (Method m : l.getClass().getMethods()){
				// Calls each @EventHandler method whose first parameter is exactly the event's
				// class, ignoring priority and ignoreCancelled, which Bukkit honours.
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(l, event);
			}
		}
	}
	
	public static void main(String[] args) throws Exception{
		Server server = Bukkit.server = new Server();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) yml.get("name"));
		Player player = new Player();
		player.world = server.worlds.computeIfAbsent("world", World::new);
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()){
			String[] a = in.nextLine().trim().split(" +");
			if (a[0].equals("op")){
				player.op = true;
			}else if (a[0].equals("tp")){
				player.world = server.worlds.computeIfAbsent(a[1], World::new);
			}else if (a[0].equals("time")){
				for (World w : server.worlds.values()) w.time = Long.parseLong(a[1]);
			}else if (a[0].equals("tick")){
				// Ticks run the timers but leave world time unchanged, unlike a real server.
				for (int i = Integer.parseInt(a[1]); i > 0; i--){
					for (Map.Entry<Runnable, long[]> t : server.tasks.entrySet()){
						long[] due = t.getValue();
						if (--due[0] > 0) continue;
						due[0] = due[1];
						t.getKey().run();
					}
				}
			}else if (a[0].equals("place") || a[0].equals("break")){
				Block b = player.world.getBlockAt(new Location(player.world, Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])));
				if (a[0].equals("place")){
					b.setType(a.length > 4 ? Material.valueOf(a[4]) : Material.GLOWSTONE);
					BlockPlaceEvent e = new BlockPlaceEvent(b);
					// A cancelled placement keeps its new type here, whereas Bukkit puts the block
					// back.
					e.cancelled = a.length > 5;
					server.call(e);
				}else{
					server.call(new BlockBreakEvent(b));
					b.setType(Material.AIR);
				}
			}else{
				CommandSender sender = a[0].startsWith("/") ? player : server.console;
				String label = a[0].replace("/", "");
				if (!((Map<?, ?>) yml.get("commands")).containsKey(label)){
					sender.sendMessage("Unknown command.");
				}else if (!plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(a, 1, a.length))){
					sender.sendMessage("/" + label);
				}
			}
		}
		plugin.onDisable();
	}
}
