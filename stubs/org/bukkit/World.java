// Stand-in for the Bukkit API, not shipped.
package org.bukkit;

public interface World {
    String getName();
}
