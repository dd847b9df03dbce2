// Stand-in for the server's Bukkit API.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

/** The values that plug-ins keep on an entity, by key. */
public class PersistentDataContainer {

    private final Map<NamespacedKey, String> values = new HashMap<>();

    public void set(NamespacedKey key, PersistentDataType type, String value) {
        values.put(key, value);
    }

    public boolean has(NamespacedKey key) {
        return values.containsKey(key);
    }

    public String getOrDefault(NamespacedKey key, PersistentDataType type, String defaultValue) {
        return values.getOrDefault(key, defaultValue);
    }
}
