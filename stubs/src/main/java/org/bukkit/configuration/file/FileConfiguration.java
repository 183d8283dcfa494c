// Stand-in for the Bukkit API (not the real one): a YAML file whose paths name nested sections,
// separated by '.'.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	/** Only copyDefaults is asked for; no default config ships with the plug-in, so none is copied. */
	public static class Options {
		public Options copyDefaults(boolean value) {
			return this;
		}
	}

	private final Map<String, Object> root;

	private FileConfiguration(Map<String, Object> root) {
		this.root = root == null ? new LinkedHashMap<>() : root;
	}

	/** An absent or unreadable file gives an empty config, as on a plug-in's first start. */
	public static FileConfiguration load(File file) {
		try (InputStream in = Files.newInputStream(file.toPath())) {
			return new FileConfiguration(new Yaml().load(in));
		} catch (IOException x) {
			return new FileConfiguration(null);
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, out);
		}
	}

	public Options options() {
		return new Options();
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public int getInt(String path, int def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	/** Null removes the value or section at the path. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				if (value == null) {
					return;
				}
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}
}
