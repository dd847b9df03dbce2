// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/** An armor stand; only its helmet is kept of its looks. */
public class ArmorStand extends Entity {

    private ItemStack helmet;

    public ArmorStand(Location location) {
        super(location);
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    /**
     * These setters do nothing here; on a server they change the stand.
     */
    public void setVisible(boolean visible) {
    }

    public void setInvulnerable(boolean invulnerable) {
    }

    public void setGravity(boolean gravity) {
    }

    public void setSmall(boolean small) {
    }

    public void setCanPickupItems(boolean canPickupItems) {
    }
}
