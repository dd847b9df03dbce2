// Stand-in for the server's Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** A player right-clicks an entity; a cancelled click does nothing. */
public class PlayerInteractAtEntityEvent extends Event {

    private final Entity clicked;
    private boolean cancelled;

    public PlayerInteractAtEntityEvent(Entity clicked) {
        this.clicked = clicked;
    }

    public Entity getRightClicked() {
        return clicked;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
