// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

/** Entity types a world can spawn. */
public enum EntityType {
    ARMOR_STAND
}
