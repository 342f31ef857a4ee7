// Stand-in for the Bukkit API, not shipped.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
