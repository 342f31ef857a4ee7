// Stand-in for the Bukkit API, not shipped.
package org.bukkit;

public class Location {
}
