// Stand-in for the Bukkit API's org.bukkit.configuration.file.FileConfiguration: a YAML file, read with SnakeYAML,
// whose values are found on dotted paths. A value the file lacks comes from its defaults.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Object root;
    private final FileConfiguration defaults;

    /** An empty stream gives an empty configuration. */
    public FileConfiguration(InputStream yaml, FileConfiguration defaults) {
        Object loaded = new Yaml().load(yaml);
        this.root = loaded != null ? loaded : Collections.emptyMap();
        this.defaults = defaults;
    }

    /** Each dot steps into a section; keys such as "Items.1" or "Main Menu" match by their text. */
    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            Object next = null;
            if (node instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                    if (String.valueOf(entry.getKey()).equals(key)) {
                        next = entry.getValue();
                    }
                }
            }
            node = next;
        }
        return node == null && defaults != null ? defaults.get(path) : node;
    }

    /** Null when the path holds nothing. */
    public String getString(String path) {
        Object value = get(path);
        return value != null ? value.toString() : null;
    }

    /** Empty when the path holds no list. */
    public List<String> getStringList(String path) {
        Object value = get(path);
        List<String> list = new ArrayList<>();
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                list.add(String.valueOf(element));
            }
        }
        return list;
    }

    /** 0 when the path holds no number. */
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
