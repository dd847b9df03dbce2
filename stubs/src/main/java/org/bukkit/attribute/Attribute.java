// Stand-in for the server's Bukkit API.
package org.bukkit.attribute;

/** Attributes that item modifiers change. */
public enum Attribute {
    ATTACK_DAMAGE, MAX_HEALTH
}
