// Stand-in for the Bukkit API, not shipped.
package org.bukkit;

public enum ChatColor {
    BOLD('l'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
