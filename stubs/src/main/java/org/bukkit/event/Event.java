// Stand-in for the server's Bukkit API.
package org.bukkit.event;

/** Something that happened on the server. */
public class Event {
}
