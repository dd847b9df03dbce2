// Stand-in for the server's Bukkit API.
package org.bukkit;

/** Sounds a world can play. */
public enum Sound {
    ENTITY_TNT_PRIMED
}
