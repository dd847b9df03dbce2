// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.persistence.PersistentDataContainer;

/** Something in a world; it joins its location's world when made. */
public class Entity {

    private final UUID id = UUID.randomUUID();
    private final PersistentDataContainer data = new PersistentDataContainer();
    private Location location;
    private double health = 20;

    public Entity(Location location) {
        this.location = location.clone();
        location.getWorld().getEntities().add(this);
    }

    public Location getLocation() {
        return location.clone();
    }

    public void teleport(Location location) {
        this.location = location.clone();
    }

    public void remove() {
        location.getWorld().getEntities().remove(this);
    }

    public UUID getUniqueId() {
        return id;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    public double getHealth() {
        return health;
    }

    /**
     * Only subtracts in this stub: health can drop below zero and nothing dies, unlike Bukkit's
     * damage.
     */
    public void damage(double amount) {
        health -= amount;
    }
}
