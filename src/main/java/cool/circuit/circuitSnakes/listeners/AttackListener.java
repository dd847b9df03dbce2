/*
 * Sends player hits on snake armor stands to the matching Snake. The stand's stored id is parsed
 * and looked up in the plugin's snake list. The found snake then takes damage from the attacker's
 * main-hand item.
 */
package cool.circuit.circuitSnakes.listeners;

import cool.circuit.circuitSnakes.CircuitSnakes;
import cool.circuit.circuitSnakes.entity.Snake;

import java.util.UUID;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.persistence.PersistentDataType;

public class AttackListener implements Listener {

    // Called when a player attacks a snake armor stand

    @EventHandler
    public void onAttack(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Player player) {
            if (event.getEntity() instanceof ArmorStand stand) {
                if (stand.getPersistentDataContainer().has(CircuitSnakes.getPlugin().getKey())) {
                    // The random fallback UUID matches no snake, so a missing value ends in the
                    // null check below.
                    UUID id = UUID.fromString(stand.getPersistentDataContainer().
                            getOrDefault(CircuitSnakes.getPlugin().getKey(), PersistentDataType.STRING, UUID.randomUUID().toString()));
                    Snake snake = CircuitSnakes.getPlugin().getSnakes().stream().filter(s -> s.getId().equals(id)).findFirst().orElse(null);
                    // A tagged stand whose id is not in the list is ignored.
                    if (snake == null) return;
                    snake.hit(player.getInventory().getItemInMainHand());
                }
            }
        }
    }
}
