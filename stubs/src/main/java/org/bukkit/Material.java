// Stand-in for the server's Bukkit API.
package org.bukkit;

/** Block and item types. */
public enum Material {
    AIR, STONE, RED_WOOL, GREEN_WOOL, YELLOW_WOOL, IRON_SWORD
}
