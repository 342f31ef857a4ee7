// Stand-in for the Bukkit API, not shipped.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
    PlayerInventory getInventory();

    World getWorld();

    GameMode getGameMode();

    Location getLocation();

    void playSound(Location location, Sound sound, float volume, float pitch);

    void updateInventory();
}
