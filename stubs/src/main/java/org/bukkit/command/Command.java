// Stand-in for the server's Bukkit API.
package org.bukkit.command;

/** A command. */
public class Command {
}
