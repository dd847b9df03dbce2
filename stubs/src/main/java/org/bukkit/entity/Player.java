// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/** A player with granted permissions, the messages sent to it and an inventory. */
public class Player extends Entity implements CommandSender {

    private final String name;
    private final Set<String> permissions;
    private final List<String> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, Location location, String... permissions) {
        super(location);
        this.name = name;
        this.permissions = Set.of(permissions);
    }

    public String getName() {
        return name;
    }

    /**
     * Only the granted set counts here; Bukkit also weighs operator status and permission
     * defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
