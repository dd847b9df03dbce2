// Stand-in for the server's Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** One entity hits another. */
public class EntityDamageByEntityEvent extends Event {

    private final Entity damager;
    private final Entity entity;

    /**
     * Unlike Bukkit's event, this one carries no damage amount and cannot be cancelled.
     */
    public EntityDamageByEntityEvent(Entity damager, Entity entity) {
        this.damager = damager;
        this.entity = entity;
    }

    public Entity getDamager() {
        return damager;
    }

    public Entity getEntity() {
        return entity;
    }
}
