// Example for the Bukkit stand-in: plays the server's part in one scene; left out of the jar.
package example;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Loads the plug-in from plugin.yml, lets players use it while the server ticks, then disables it. */
public class Scene {

    public static void main(String[] args) throws Exception {
        World world = new World();
        // The stranger joins first, so the snake chases it; the guest stands out of the snake's sight
        Player stranger = new Player("stranger", new Location(world, 3, 0, 0));
        Player maker = new Player("maker", new Location(world, 0, 0, 0), "circuitsnakes.command.snake");
        Player guest = new Player("guest", new Location(world, 0, 0, 40));
        PluginManager server = Bukkit.getPluginManager();
        JavaPlugin plugin = server.load();
        server.enable(plugin);
        PluginCommand command = plugin.getCommand("snake");
        System.out.println("maker /snake: " + command.execute(maker, "snake", args) + maker.getMessages() + ", stands " + stands(world));
        System.out.println("guest /snake: " + command.execute(guest, "snake", args) + guest.getMessages());

        for (int i = 0; i < 25; i++) {
            Bukkit.getScheduler().tick();
        }
        System.out.println("25 ticks: stranger health " + stranger.getHealth() + stranger.getMessages() + ", hisses " + world.getSounds().size());

        PlayerInteractAtEntityEvent click = new PlayerInteractAtEntityEvent(world.getEntities().getLast());
        server.callEvent(click);
        System.out.println("right-click on the tail cancelled: " + click.isCancelled());

        ItemStack sword = new ItemStack(Material.IRON_SWORD);
        ItemMeta meta = new ItemMeta();
        meta.addAttributeModifier(Attribute.ATTACK_DAMAGE, new AttributeModifier(300));
        sword.setItemMeta(meta);
        stranger.getInventory().setItemInMainHand(sword);
        while (stands(world) > 0) {
            server.callEvent(new EntityDamageByEntityEvent(stranger, world.getEntities().getLast()));
            System.out.println("hit for 300: stands " + stands(world));
        }

        server.disable(plugin);
        System.out.println("plug-in disabled: stands " + stands(world));
    }

    private static long stands(World world) {
        return world.getEntities().stream().filter(ArmorStand.class::isInstance).count();
    }
}
