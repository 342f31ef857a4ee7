// Stand-in for the Bukkit API, not shipped.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);

    /** Calls each registered @EventHandler whose parameter takes the event. */
    void callEvent(Object event);
}
