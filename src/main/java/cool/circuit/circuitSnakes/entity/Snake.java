package cool.circuit.circuitSnakes.entity;

import cool.circuit.circuitSnakes.CircuitSnakes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;
import org.jetbrains.annotations.NotNull;

/**
 * A chain of small invisible armor stands: one red head, five green body segments and a yellow
 * tail, all tagged with the same id. Each segment moves into the spot the one ahead of it just
 * left.
 */
public class Snake {

    private Location location;
    private final List<ArmorStand> body;

    private final Player friend;

    private ArmorStand head;
    private ArmorStand tail;

    /**
     * Reduced by each hit. The snake dies once this drops to 0 or below.
     */
    private double health = 1000;

    private final UUID id;

    private final BukkitTask task;

    public Snake(@NotNull Location location, @NotNull Player friend) {
        this.location = location;
        this.friend = friend;
        this.body = new ArrayList<>();
        id = UUID.randomUUID();
        spawn();
        // Moves and hisses every 5 ticks, which is four times a second at 20 ticks per second, until
        // die() cancels the task.
        task = Bukkit.getScheduler().runTaskTimer(CircuitSnakes.getPlugin(), () -> {
            move();
            hiss();
        }, 0, 5);
        CircuitSnakes.getPlugin().getSnakes().add(this);
    }

    public void move() {
        // Make sure the location is loaded
        if (location == null || !location.isWorldLoaded() || Double.isNaN(location.getX()) || Double.isNaN(location.getY()) || Double.isNaN(location.getZ())) {
            return; // Early return to avoid moving snake to NaN locations
        }

        // Find the first nearby player
        Player nearbyPlayer = (Player) location.getWorld().getNearbyEntities(location, 25, 25, 25).stream()
                .filter(entity -> entity instanceof Player)
                .findFirst()
                .orElse(null);

        Location newLocation;

        // Move towards the player if it isn't the friend, otherwise move randomly
        if (nearbyPlayer != null && !nearbyPlayer.getUniqueId().equals(friend.getUniqueId())) {
            Vector direction = nearbyPlayer.getLocation().toVector().subtract(location.toVector());
            if (Double.isNaN(direction.getX()) || Double.isNaN(direction.getY()) || Double.isNaN(direction.getZ())) {
                return; // Early return to avoid moving snake to NaN locations
            }
            direction.setY(0); // Don't move vertically
            // A target straight above or below leaves no horizontal direction, and normalizing a
            // zero vector gives NaN
            if (direction.getX() != 0 || direction.getZ() != 0) {
                direction.normalize(); // Normalize the vector
            }
            // This takes one 0.4-block step straight toward the target. The 0.4 matches the
            // spacing between segments at spawn.
            newLocation = location.clone().add(direction.multiply(0.4)); // Move based on the direction calculated

            // Prevent moving into non-walkable blocks
            if (!newLocation.getBlock().isPassable()) {
                // Step up onto the block if the space above it is free
                Location upLocation = newLocation.clone().add(0, 1, 0);
                if (upLocation.getBlock().isPassable()) {
                    newLocation.setY(upLocation.getY());
                }
            } else {
                // If there's no ground directly below, move down
                Location downLocation = newLocation.clone().add(0, -1, 0);
                if (downLocation.getBlock().isPassable()) {
                    newLocation.setY(newLocation.getY() - 1);
                }
            }

            // Move the snake's head to the new location and update the body segments
            if (head != null) {
                Location lastLocation = head.getLocation();
                head.teleport(newLocation);

                // Shift along the chain. Each segment takes the previous position of the one
                // ahead, so the body trails the head.
                for (ArmorStand segment : body) {
                    Location temp = segment.getLocation();
                    segment.teleport(lastLocation);
                    lastLocation = temp;
                }

                if (tail != null) {
                    tail.teleport(lastLocation);
                }
            }

            // Check for nearby player and bite if close enough (excluding the snake's friend)
            Player playerInReach = (Player) newLocation.getWorld().getNearbyEntities(newLocation, 1.5, 1.5, 1.5).stream()
                    .filter(entity -> entity instanceof Player)
                    .findFirst()
                    .orElse(null);
            if (playerInReach != null && !playerInReach.getUniqueId().equals(friend.getUniqueId())) {
                bite(playerInReach);
            }
            // The stored Location is changed in place here, while the wander branch replaces the
            // reference.
            location.setX(newLocation.getX());
            location.setY(newLocation.getY());
            location.setZ(newLocation.getZ());
        } else {
            // Wander around randomly otherwise
            double offsetX = Math.random() - 0.5; // Small random offset between -0.5 and 0.5
            double offsetZ = Math.random() - 0.5; // Same for Z
            newLocation = location.clone().add(offsetX, 0, offsetZ); // Move randomly based on X and Z offsets

            // Prevent moving into non-walkable blocks
            if (!newLocation.getBlock().isPassable()) {
                // Step up onto the block if the space above it is free
                Location upLocation = newLocation.clone().add(0, 1, 0);
                if (upLocation.getBlock().isPassable()) {
                    newLocation.setY(upLocation.getY());
                }
            } else {
                // If there's no ground directly below, move down
                Location downLocation = newLocation.clone().add(0, -1, 0);
                if (downLocation.getBlock().isPassable()) {
                    newLocation.setY(newLocation.getY() - 1);
                }
            }

            // Move the snake's head to the new location and update the body segments
            if (head != null) {
                Location lastLocation = head.getLocation();
                head.teleport(newLocation);

                for (ArmorStand segment : body) {
                    Location temp = segment.getLocation();
                    segment.teleport(lastLocation);
                    lastLocation = temp;
                }

                if (tail != null) {
                    tail.teleport(lastLocation);
                }
            }

            // Check for nearby player and bite if close enough (excluding the snake's friend)
            Player playerInReach = (Player) newLocation.getWorld().getNearbyEntities(newLocation, 1.5, 1.5, 1.5).stream()
                    .filter(entity -> entity instanceof Player)
                    .findFirst()
                    .orElse(null);
            if (playerInReach != null && !playerInReach.getUniqueId().equals(friend.getUniqueId())) {
                bite(playerInReach);
            }

            location = newLocation;
        }
    }


    public void bite(@NotNull Player player) {
        // Five half-hearts, or 2.5 hearts, before armor.
        player.damage(5);
        player.sendMessage(ChatColor.RED + "[!] You were bitten by a snake");
    }

    public void spawn() {
        // Spawn the head
        head = (ArmorStand) location.getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
        head.setVisible(false);
        head.setInvulnerable(true);
        head.setGravity(false);
        head.setSmall(true);
        head.setCanPickupItems(false);
        head.setHelmet(new ItemStack(Material.RED_WOOL));
        head.getPersistentDataContainer().set(CircuitSnakes.getPlugin().getKey(), PersistentDataType.STRING, id.toString());

        // Spawn the body
        Location bodyLocation = location.clone();
        // The segments are offset 0.4, 0.8, up to 2.0 blocks along -X from the head. The tail is
        // placed on the last of them.
        for (int i = 1; i <= 5; i++) { // 5 segments
            bodyLocation.subtract(0.4, 0, 0); // Offset each segment for the chain effect
            ArmorStand bodyPart = (ArmorStand) location.getWorld().spawnEntity(bodyLocation, EntityType.ARMOR_STAND);
            bodyPart.setVisible(false);
            bodyPart.setInvulnerable(true);
            bodyPart.setGravity(false);
            bodyPart.setSmall(true);
            bodyPart.setHelmet(new ItemStack(Material.GREEN_WOOL));
            bodyPart.setCanPickupItems(false);
            bodyPart.getPersistentDataContainer().set(CircuitSnakes.getPlugin().getKey(), PersistentDataType.STRING, id.toString());
            body.add(bodyPart);
        }

        // Spawn the tail
        Location tailLocation = body.getLast().getLocation();
        tail = (ArmorStand) location.getWorld().spawnEntity(tailLocation, EntityType.ARMOR_STAND);
        tail.setVisible(false);
        tail.setInvulnerable(true);
        tail.setGravity(false);
        tail.setSmall(true);
        tail.setCanPickupItems(false);
        tail.setHelmet(new ItemStack(Material.YELLOW_WOOL));
        tail.getPersistentDataContainer().set(CircuitSnakes.getPlugin().getKey(), PersistentDataType.STRING, id.toString());
    }

    public UUID getId() {
        return id;
    }

    public void die() {
        task.cancel();
        if (head != null) {
            // Each stand is removed before being damaged. The fields are set to null so the
            // delayed recolor in hit() and move() skip them.
            head.remove();
            head.damage(1000);
            head = null;
        }
        if (tail != null) {
            tail.remove();
            tail.damage(1000);
            tail = null;
        }
        for (ArmorStand stand : body) {
            stand.remove();
            stand.damage(1000);
        }
        body.clear();
    }

    public void hiss() {
        // Play a hissing sound
        location.getWorld().playSound(location, Sound.ENTITY_TNT_PRIMED, 1, 1);
    }

    public void hit(ItemStack item) {
        double damage = getAttackDamage(item);
        health -= damage;
        // Flash red as hit feedback. The colors are reset after 10 ticks.
        tail.setHelmet(new ItemStack(Material.RED_WOOL));
        for (ArmorStand stand : body) {
            stand.setHelmet(new ItemStack(Material.RED_WOOL));
        }
        Bukkit.getScheduler().runTaskLater(CircuitSnakes.getPlugin(), () -> {
            // The snake may have died in the meantime
            if (tail != null) {
                tail.setHelmet(new ItemStack(Material.YELLOW_WOOL));
            }
            for (ArmorStand stand : body) {
                stand.setHelmet(new ItemStack(Material.GREEN_WOOL));
            }
        }, 10);
        // The health check comes after the recolor is scheduled. If the snake dies now, the
        // delayed task finds tail null and an empty body.
        if (health <= 0) {
            die();
        }
    }

    /**
     * Adds up the item's explicit ATTACK_DAMAGE modifiers. An item without meta or modifiers does
     * 1 damage, and so does meta that has modifiers but no attack-damage ones.
     */
    public double getAttackDamage(ItemStack item) {
        if (item != null && item.hasItemMeta()) {
            ItemMeta meta = item.getItemMeta();
            if (meta != null && meta.hasAttributeModifiers()) {
                Collection<AttributeModifier> modifiers = meta.getAttributeModifiers(Attribute.ATTACK_DAMAGE);
                if (modifiers == null || modifiers.isEmpty()) {
                    return 1;
                }
                double damage = 0;
                for (AttributeModifier modifier : modifiers) {
                    damage += modifier.getAmount();
                }
                return damage;
            }
            return 1;
        }
        return 1; // Default damage if no item is held or it has no meta
    }
}
