/*
 * Each test loads a new plug-in object from plugin.yml, enables it, and disables it afterwards.
 * JUnit builds a new test object for every test, so the world and the permitted friend are new
 * each time. The plugin manager and scheduler reached through Bukkit are static and shared by all
 * tests, so the disable step must drop the plug-in's listeners and tasks before the next test.
 * Tests run /snake, advance the scheduler tick by tick, or fire events through the manager. They
 * then read the armor stands in the world, their helmets, players' health and messages, and the
 * sounds the world recorded.
 */
package cool.circuit.circuitSnakes;

import static org.junit.jupiter.api.Assertions.*;

import cool.circuit.circuitSnakes.entity.Snake;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the plug-in as the server stand-in loads it from plugin.yml, one test a job, then the
 * branches those jobs rest on.
 */
class CircuitSnakesTest {

    private final World world = new World();
    /**
     * The friend joins the world before any stand, and is the only player given the permission
     * that /snake checks.
     */
    private final Player friend = new Player("friend", new Location(world, 0, 0, 0), "circuitsnakes.command.snake");
    private CircuitSnakes plugin;

    @BeforeEach
    void enable() throws Exception {
        // load builds the main class that plugin.yml names and attaches its declared commands;
        // enable runs onEnable, which the first test shows sets the static instance.
        plugin = (CircuitSnakes) Bukkit.getPluginManager().load();
        Bukkit.getPluginManager().enable(plugin);
    }

    @AfterEach
    void disable() {
        // Without this, earlier plug-in objects would keep listeners and timers in the shared
        // manager and scheduler and act in later tests.
        Bukkit.getPluginManager().disable(plugin);
    }

    private boolean snake(Player player) {
        return plugin.getCommand("snake").execute(player, "snake", new String[0]);
    }

    /** Runs /snake for the friend at the origin, then sends the friend out of the snake's sight. */
    private void spawnSnake() {
        assertTrue(snake(friend));
        friend.teleport(new Location(world, 100, 0, 0));
    }

    private List<ArmorStand> stands() {
        // Keeps the world's join order, so index 0 is the first stand spawned, the red-helmeted
        // head, and index 6 the yellow tail.
        return world.getEntities().stream().filter(ArmorStand.class::isInstance).map(ArmorStand.class::cast).toList();
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            Bukkit.getScheduler().tick();
        }
    }

    /**
     * The plug-in reads the hit's strength from the damager's main-hand item, so the amount
     * travels as an ATTACK_DAMAGE modifier on a sword.
     */
    private void hit(Player player, ArmorStand stand, double damage) throws Exception {
        ItemStack sword = new ItemStack(Material.IRON_SWORD);
        ItemMeta meta = new ItemMeta();
        meta.addAttributeModifier(Attribute.ATTACK_DAMAGE, new AttributeModifier(damage));
        sword.setItemMeta(meta);
        player.getInventory().setItemInMainHand(sword);
        Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(player, stand));
    }

    @Test
    void enableSetsInstanceAndCommandWhichIgnoresNonPlayers() {
        assertSame(plugin, CircuitSnakes.getPlugin());
        // The lambda is a CommandSender but not a Player, so the executor refuses it with false.
        assertFalse(plugin.getCommand("snake").execute(message -> { }, "snake", new String[0]));
    }

    @Test
    void snakeCommandSpawnsTaggedChainOrRefusesWithoutPermission() {
        assertTrue(snake(friend));
        List<ArmorStand> stands = stands();
        // A head, five body stands and a tail.
        assertEquals(7, stands.size());
        for (int i = 0; i < 7; i++) {
            Material color = i == 0 ? Material.RED_WOOL : i == 6 ? Material.YELLOW_WOOL : Material.GREEN_WOOL;
            assertEquals(color, stands.get(i).getHelmet().getType());
            // Worked values: i = 0 gives x 0, i = 3 gives -1.2, and i = 5 and i = 6 both give
            // -2.0, so the tail shares the last body stand's x.
            assertEquals(-0.4 * Math.min(i, 5), stands.get(i).getLocation().getX(), 1e-9);
            assertTrue(stands.get(i).getPersistentDataContainer().has(plugin.getKey()));
        }
        assertTrue(friend.getMessages().getFirst().startsWith(ChatColor.GREEN.toString()));

        // No permissions are passed, so the stranger's set is empty.
        Player stranger = new Player("stranger", new Location(world, 50, 0, 0));
        assertFalse(snake(stranger));
        assertTrue(stranger.getMessages().getFirst().startsWith(ChatColor.RED.toString()));
        // The refusal spawns nothing, so the count stays at 7.
        assertEquals(7, stands().size());
    }

    @Test
    void snakeChasesBitesAndHisses() {
        spawnSnake();
        Player stranger = new Player("stranger", new Location(world, 1, 0, 0));
        ticks(1);
        // The head moved 0.4 toward the stranger, and stand 1 moved from -0.4 to the head's old x
        // of 0. Each stand takes the place of the one before it.
        assertEquals(0.4, stands().getFirst().getLocation().getX(), 1e-9);
        assertEquals(0, stands().get(1).getLocation().getX(), 1e-9);
        // The stranger started at 20 health, so one bite cost 5.
        assertEquals(15, stranger.getHealth());
        assertTrue(stranger.getMessages().getFirst().startsWith(ChatColor.RED.toString()));
        assertEquals(List.of(Sound.ENTITY_TNT_PRIMED), world.getSounds());
    }

    @Test
    void chaseStepsUpOntoABlockAndDownWhereThereIsNoGround() {
        // Cell (0, 0, 0) becomes the only solid cell at y 0 or above, so the head, which spawns in
        // it, has to climb to y 1. Everywhere else y 0 is air over stone, so the head comes back
        // down to 0.
        world.setType(0, 0, 0, Material.STONE);
        spawnSnake();
        // The world's entity list holds this player, so no variable is needed for the snake to
        // chase it.
        new Player("stranger", new Location(world, 5, 0, 0));
        ticks(1);
        assertEquals(1, stands().getFirst().getLocation().getY());
        ticks(5);
        assertEquals(1, stands().getFirst().getLocation().getY());
        ticks(5);
        assertEquals(0, stands().getFirst().getLocation().getY());
    }

    @Test
    void friendIsNeverBitten() {
        // The friend stays at the origin beside the snake, yet after a tick keeps full health and
        // has only the command's reply.
        assertTrue(snake(friend));
        ticks(1);
        assertEquals(20, friend.getHealth());
        assertEquals(1, friend.getMessages().size());
    }

    @Test
    void hitsFlashTheBodyAndKillTheSnake() throws Exception {
        spawnSnake();
        Player stranger = new Player("stranger", new Location(world, 50, 0, 0));
        // 600 alone leaves the snake alive. The later 400 on the head brings the total to 1000,
        // the amount that kills at once in the next test.
        hit(stranger, stands().get(3), 600);
        assertEquals(Material.RED_WOOL, stands().get(1).getHelmet().getType());
        assertEquals(Material.RED_WOOL, stands().get(6).getHelmet().getType());
        // Ten ticks restore the green body and the yellow tail.
        ticks(10);
        assertEquals(Material.GREEN_WOOL, stands().get(1).getHelmet().getType());
        assertEquals(Material.YELLOW_WOOL, stands().get(6).getHelmet().getType());
        hit(stranger, stands().getFirst(), 400);
        assertEquals(List.of(), stands());
    }

    @Test
    void deadSnakeNeitherBitesNorHisses() throws Exception {
        spawnSnake();
        // At x 0.5 the stranger is as close as the bitten one in the chase test, so only the
        // snake's death explains the unharmed health and the silence.
        Player stranger = new Player("stranger", new Location(world, 0.5, 0, 0));
        hit(stranger, stands().getFirst(), 1000);
        ticks(6);
        assertEquals(20, stranger.getHealth());
        assertEquals(List.of(), world.getSounds());
    }

    @Test
    void attackDamageDefaultsToOneWithoutAttackModifiers() {
        assertTrue(snake(friend));
        Snake snake = plugin.getSnakes().getFirst();
        ItemStack item = new ItemStack(Material.IRON_SWORD);
        // An item with no meta counts as 1.
        assertEquals(1, snake.getAttackDamage(item));
        ItemMeta meta = new ItemMeta();
        meta.addAttributeModifier(Attribute.MAX_HEALTH, new AttributeModifier(4));
        item.setItemMeta(meta);
        // Meta that has modifiers but none for ATTACK_DAMAGE yields an empty collection, and the
        // damage is still 1.
        assertEquals(1, snake.getAttackDamage(item));
        meta.addAttributeModifier(Attribute.ATTACK_DAMAGE, new AttributeModifier(2));
        meta.addAttributeModifier(Attribute.ATTACK_DAMAGE, new AttributeModifier(3.5));
        // The modifiers are summed, 2 + 3.5 = 5.5, and the default of 1 is not added.
        assertEquals(5.5, snake.getAttackDamage(item));
    }

    @Test
    void rightClickIsCancelledOnSnakeStandsOnly() throws Exception {
        assertTrue(snake(friend));
        PlayerInteractAtEntityEvent onSnake = new PlayerInteractAtEntityEvent(stands().getFirst());
        // A stand made directly carries none of the plug-in's key, so its click is left alone.
        PlayerInteractAtEntityEvent onOther = new PlayerInteractAtEntityEvent(new ArmorStand(new Location(world, 9, 0, 9)));
        Bukkit.getPluginManager().callEvent(onSnake);
        Bukkit.getPluginManager().callEvent(onOther);
        assertTrue(onSnake.isCancelled());
        assertFalse(onOther.isCancelled());
    }

    @Test
    void disableKillsEverySnake() {
        assertTrue(snake(friend));
        // Two commands give two snakes, 14 stands, and disabling removes every one.
        assertTrue(snake(friend));
        Bukkit.getPluginManager().disable(plugin);
        assertEquals(List.of(), stands());
    }
}
