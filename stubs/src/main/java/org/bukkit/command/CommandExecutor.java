// Stand-in for the server's Bukkit API.
package org.bukkit.command;

/** Runs a command and answers whether it was used right. */
public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
