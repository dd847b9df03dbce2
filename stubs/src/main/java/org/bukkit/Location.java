// Stand-in for the server's Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

/** A point in a world: a vector with a world; add and subtract change it and return it. */
public class Location extends Vector {

    private final World world;

    public Location(World world, double x, double y, double z) {
        super(x, y, z);
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    public boolean isWorldLoaded() {
        return world != null;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Location add(Vector vector) {
        return add(vector.getX(), vector.getY(), vector.getZ());
    }

    public Location subtract(double x, double y, double z) {
        return add(-x, -y, -z);
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }

    public Vector toVector() {
        return new Vector(x, y, z);
    }

    public Block getBlock() {
        return world.getBlockAt(this);
    }
}
