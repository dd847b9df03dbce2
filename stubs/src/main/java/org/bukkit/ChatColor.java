// Stand-in for the server's Bukkit API.
package org.bukkit;

/** Chat colours, each printed as its colour code. */
public enum ChatColor {
    RED('c'), GREEN('a');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
