// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration{
	Map<String, Object> values = new LinkedHashMap<>();
	public void load(File file) throws Exception{
		values = new Yaml().load(Files.readString(file.toPath()));
	}
	public void save(File file) throws Exception{
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dump(values));
	}
	/**
	 * Stores the path as one flat key, whereas Bukkit splits dotted paths into nested sections.
	 */
	public void set(String path, Object value){
		values.put(path, value);
	}
	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(values.get(path));
	}
	public List<?> getList(String path){
		return (List<?>) values.get(path);
	}
}
