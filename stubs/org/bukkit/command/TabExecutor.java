// Stand-in for the Bukkit API, not shipped.
package org.bukkit.command;

public interface TabExecutor extends TabCompleter, CommandExecutor {
}
