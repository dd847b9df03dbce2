// Stand-in for the server's Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on the server's ticks; tick() advances one tick and runs what is due. */
public class BukkitScheduler {

    private final List<BukkitTask> tasks = new ArrayList<>();
    private long now;

    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        // A delay of 0 runs on the next tick, as on a server
        BukkitTask scheduled = new BukkitTask(plugin, task, now + Math.max(1, delay), period);
        tasks.add(scheduled);
        return scheduled;
    }

    public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, 0);
    }

    public void tick() {
        now++;
        for (BukkitTask scheduled : new ArrayList<>(tasks)) {
            if (!scheduled.cancelled && scheduled.due <= now) {
                scheduled.task.run();
                scheduled.due += scheduled.period;
                // A period of 0 runs once here; Bukkit's runTaskTimer repeats it every tick.
                scheduled.cancelled |= scheduled.period <= 0;
            }
        }
        tasks.removeIf(scheduled -> scheduled.cancelled);
    }

    /** Cancels every task of the plug-in, as a server does when it disables one. */
    public void cancelTasks(JavaPlugin plugin) {
        tasks.forEach(scheduled -> scheduled.cancelled |= scheduled.plugin == plugin);
    }
}
