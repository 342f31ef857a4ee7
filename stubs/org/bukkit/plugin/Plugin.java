// Stand-in for the Bukkit API, not shipped.
package org.bukkit.plugin;

public interface Plugin {
}
