// Stand-in for the server's Bukkit API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

/** A plug-in's main class, made, enabled and disabled by the plugin manager. */
public abstract class JavaPlugin {

    /** The commands that plugin.yml declares, filled in when the plug-in is loaded. */
    public final Map<String, PluginCommand> commands = new HashMap<>();

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }
}
