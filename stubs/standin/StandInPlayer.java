// Stand-in player for the stand-in server, not shipped.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;

public final class StandInPlayer implements Player, PlayerInventory {
    private final PluginDescriptionFile description;
    public final String name;
    public String world = "world";
    public GameMode gameMode = GameMode.SURVIVAL;
    public boolean op;
    /** Permissions given (true) or denied (false) to this player by name. */
    public final Map<String, Boolean> permissions = new HashMap<>();
    public final List<String> messages = new ArrayList<>();
    /** The sound last played to this player, with its volume and pitch. */
    public Sound sound;
    public float volume;
    public float pitch;
    private ItemStack mainHand = new ItemStack(Material.AIR);
    private ItemStack offHand = new ItemStack(Material.AIR);
    private ItemStack helmet;
    private ItemStack chestplate;
    private ItemStack leggings;
    private ItemStack boots;

    /** The description gives the permission defaults of the plug-in. */
    public StandInPlayer(String name, PluginDescriptionFile description) {
        this.name = name;
        this.description = description;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    /** A permission given or denied by name decides; else an op has all, anyone else those declared default true. */
    @Override
    public boolean hasPermission(String permission) {
        Boolean given = permissions.get(permission);
        // Unlike Bukkit, where a permission declared with default false is denied even to ops and
        // one declared not op is granted to everyone else, here an op gets every permission not
        // set by name, and only a declared default of true grants it to others.
        return given != null ? given : op || Boolean.TRUE.equals(description.getPermissionDefault(permission));
    }

    @Override
    public PlayerInventory getInventory() {
        return this;
    }

    @Override
    public World getWorld() {
        return () -> world;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public Location getLocation() {
        return new Location();
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        this.sound = sound;
        this.volume = volume;
        this.pitch = pitch;
    }

    /**
     * Does nothing here; in Bukkit this call resends the inventory to the client.
     */
    @Override
    public void updateInventory() {
    }

    @Override
    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        mainHand = item == null ? new ItemStack(Material.AIR) : item;
    }

    @Override
    public ItemStack getItemInOffHand() {
        return offHand;
    }

    @Override
    public void setItemInOffHand(ItemStack item) {
        offHand = item == null ? new ItemStack(Material.AIR) : item;
    }

    @Override
    public ItemStack getHelmet() {
        return helmet;
    }

    @Override
    public void setHelmet(ItemStack item) {
        helmet = item;
    }

    @Override
    public ItemStack getChestplate() {
        return chestplate;
    }

    @Override
    public void setChestplate(ItemStack item) {
        chestplate = item;
    }

    @Override
    public ItemStack getLeggings() {
        return leggings;
    }

    @Override
    public void setLeggings(ItemStack item) {
        leggings = item;
    }

    @Override
    public ItemStack getBoots() {
        return boots;
    }

    @Override
    public void setBoots(ItemStack item) {
        boots = item;
    }
}
