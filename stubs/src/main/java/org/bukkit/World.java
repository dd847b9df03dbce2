// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/** A flat world: STONE below y = 0, AIR above, unless set; its entities and the sounds played. */
public class World {

    private final List<Entity> entities = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private final Map<List<Integer>, Material> blocks = new HashMap<>();

    public List<Entity> getEntities() {
        return entities;
    }

    public List<Sound> getSounds() {
        return sounds;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        // The type is ignored and an armor stand is always made, unlike Bukkit, which spawns the
        // given type.
        return new ArmorStand(location);
    }

    /** The entities within the given distance on each axis, in the order they joined. */
    public List<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        return entities.stream().filter(entity -> {
            Location at = entity.getLocation();
            return Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z;
        }).toList();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(List.of(x, y, z), type);
    }

    public Block getBlockAt(Location location) {
        int y = (int) Math.floor(location.getY());
        List<Integer> at = List.of((int) Math.floor(location.getX()), y, (int) Math.floor(location.getZ()));
        return new Block(blocks.getOrDefault(at, y < 0 ? Material.STONE : Material.AIR));
    }
}
