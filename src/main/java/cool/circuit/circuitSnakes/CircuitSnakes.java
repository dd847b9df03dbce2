/*
 * Bukkit plugin entry point that wires snakes into the server. The "snake" command creates a Snake
 * at the player's position, and the two listeners protect and damage snake armor stands. onDisable
 * kills every snake. The static instance, the tagging key and the snake list are shared through
 * getters that Snake and the listeners read.
 */
package cool.circuit.circuitSnakes;

import cool.circuit.circuitSnakes.entity.Snake;
import cool.circuit.circuitSnakes.listeners.AttackListener;
import cool.circuit.circuitSnakes.listeners.RightClickListener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class CircuitSnakes extends JavaPlugin {

    /**
     * Assigned in onEnable, so it is null until the plugin is enabled.
     */
    private static CircuitSnakes plugin;

    /**
     * Each snake armor stand stores its snake's UUID string under this key, which is how the
     * listeners recognise snake parts.
     */
    private final NamespacedKey key = new NamespacedKey(this, "snake");

    /**
     * The Snake constructor appends itself here; nothing in this class adds entries.
     */
    private final List<Snake> snakes = new ArrayList<>();

    public List<Snake> getSnakes() {
        return snakes;
    }

    @Override
    public void onEnable() {
        // Must run before any Snake is built, since Snake's constructor and spawn call
        // getPlugin().
        plugin = this;
        getCommand("snake").setExecutor((sender, command, label, args) -> {
            if( sender instanceof Player player) {
                if(!player.hasPermission("circuitsnakes.command.snake")) {
                    player.sendMessage(ChatColor.RED + "[!] You do not have permission to use this command.");
                    return false;
                }
                new Snake(player.getLocation(), player);
                player.sendMessage(ChatColor.GREEN + "[!] You have created a snake! This snake will now act as a friend for you.");
                return true;
            }
            // Senders other than players, such as the console, cannot spawn a snake because it
            // needs a location and a friend.
            return false;
        });
        // Register listeners
        Bukkit.getPluginManager().registerEvents(new AttackListener(), this);
        Bukkit.getPluginManager().registerEvents(new RightClickListener(), this);


    }

    @Override
    public void onDisable() {
        // kill all the snakes
        for (Snake snake : snakes) {
            snake.die();
        }
    }

    // get instance of plugin
    public static CircuitSnakes getPlugin() {
        return plugin;
    }

    // get namespaced key
    public NamespacedKey getKey() {
        return key;
    }
}
