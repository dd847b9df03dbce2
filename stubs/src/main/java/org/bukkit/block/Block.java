// Stand-in for the server's Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;

/** One block of a world. */
public class Block {

    private final Material type;

    public Block(Material type) {
        this.type = type;
    }

    public boolean isPassable() {
        // Only AIR is passable here; on a server, tall grass and similar blocks are passable too.
        return type == Material.AIR;
    }
}
