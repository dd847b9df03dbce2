// Stand-in for the server's Bukkit API.
package org.bukkit.persistence;

/** The types of value kept in a data container. */
public enum PersistentDataType {
    STRING
}
