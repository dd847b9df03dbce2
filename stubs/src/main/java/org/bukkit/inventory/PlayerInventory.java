// Stand-in for the server's Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

/** A player's items: the main hand holds AIR when empty. */
public class PlayerInventory {

    private ItemStack mainHand = new ItemStack(Material.AIR);

    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        mainHand = item;
    }
}
