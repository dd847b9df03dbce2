// Stand-in for the server's Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

/** A scheduled task: due on a tick, then every period ticks when it has one, until cancelled. */
public class BukkitTask {

    final JavaPlugin plugin;
    final Runnable task;
    final long period;
    long due;
    boolean cancelled;

    BukkitTask(JavaPlugin plugin, Runnable task, long due, long period) {
        this.plugin = plugin;
        this.task = task;
        this.due = due;
        this.period = period;
    }

    public void cancel() {
        cancelled = true;
    }
}
