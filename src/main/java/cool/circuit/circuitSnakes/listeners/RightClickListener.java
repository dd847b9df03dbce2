/*
 * Cancels right-click interactions with any armor stand tagged with the plugin's snake key. This
 * stops players from interacting with snake segments, for example by taking their wool helmets.
 */
package cool.circuit.circuitSnakes.listeners;

import cool.circuit.circuitSnakes.CircuitSnakes;

import org.bukkit.entity.ArmorStand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class RightClickListener implements Listener {

        // on right click with a snake armor stand, cancel the event

        @EventHandler
        public void onInteract(PlayerInteractAtEntityEvent event) {
            if (event.getRightClicked() instanceof ArmorStand stand) {
                if (stand.getPersistentDataContainer().has(CircuitSnakes.getPlugin().getKey())) {
                    event.setCancelled(true);
                }
            }
        }

}
