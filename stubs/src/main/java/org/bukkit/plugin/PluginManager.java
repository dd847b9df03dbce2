// Stand-in for the server's Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads, enables and disables the plug-in, and hands events to its listeners. */
public class PluginManager {

    private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.put(listener, plugin);
    }

    /** Calls each registered @EventHandler method whose parameter takes the event. */
    public void callEvent(Event event) throws ReflectiveOperationException {
        for (Listener listener : List.copyOf(listeners.keySet())) {
            for (Method method : listener.getClass().getMethods()) {
                // Only public handlers are found, and one that throws ends the call; Bukkit also
                // calls non-public ones and logs errors.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    /** Makes the main class that plugin.yml on the class path names, with the commands it declares. */
    public JavaPlugin load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) name, new PluginCommand());
        }
        return plugin;
    }

    public void enable(JavaPlugin plugin) {
        plugin.onEnable();
    }

    /** Disables the plug-in, then drops its listeners and cancels its tasks. */
    public void disable(JavaPlugin plugin) {
        plugin.onDisable();
        listeners.values().removeIf(owner -> owner == plugin);
        Bukkit.getScheduler().cancelTasks(plugin);
    }
}
