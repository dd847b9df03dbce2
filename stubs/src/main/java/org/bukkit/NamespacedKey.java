// Stand-in for the server's Bukkit API.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

/** A plug-in's own key, equal by plug-in and name. */
public record NamespacedKey(JavaPlugin plugin, String key) {
}
