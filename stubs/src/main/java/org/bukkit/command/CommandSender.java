// Stand-in for the server's Bukkit API.
package org.bukkit.command;

/** Whoever types a command. */
public interface CommandSender {

    void sendMessage(String message);
}
