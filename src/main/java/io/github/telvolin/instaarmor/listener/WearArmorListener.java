/*
 * Lets a player equip armor by right-clicking with it in the main hand. The filters are hand,
 * empty item, right-click only, disabled world and blacklist. Each armor-slot block then either
 * places the item into an empty slot, clearing the hand outside creative mode, or swaps it with
 * the worn piece and plays the configured sound. Afterwards the event is cancelled and the client
 * inventory is refreshed. Config is read on every event, so a reload applies from the next click.
 */
package io.github.telvolin.instaarmor.listener;

import io.github.telvolin.instaarmor.InstaArmor;
import io.github.telvolin.instaarmor.utils.MaterialUtils;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public final class WearArmorListener implements Listener {
    /**
     * Used only to read the current config.
     */
    private final InstaArmor plugin;

    public WearArmorListener(InstaArmor plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onHandWearArmor(PlayerInteractEvent event) {
        // Only the main-hand call is handled here; the off-hand listener, when enabled, handles
        // the other hand.
        if (event.getHand() == EquipmentSlot.HAND) {
            Player player = event.getPlayer();

            if (player.getInventory().getItemInMainHand().getType() == Material.AIR) {
                return;
            }

            // Only right clicks, on air or on a block, lead to equipping.
            if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
                return;
            }

            // Disabled-Worlds is matched against the exact world name.
            if (plugin.getConfig().getStringList("Disabled-Worlds").contains(player.getWorld().getName())) {
                return;
            }

            ItemStack item = player.getInventory().getItemInMainHand();
            Material material = item.getType();

            // Blacklisted-Armor holds enum names such as IRON_BOOTS, compared case-sensitively.
            if (plugin.getConfig().getStringList("Blacklisted-Armor").contains(material.toString())) {
                return;
            }

            /*
             * Helmets
             */
            if (MaterialUtils.isHelmet(material)) {
                // Returning here ends the handler without cancelling, so the item is used as it
                // would be without this listener.
                if (!player.hasPermission("instaarmor.helmets")) {
                    return;
                }

                // A null helmet means the slot is empty.
                if (player.getInventory().getHelmet() == null) {
                    player.getInventory().setHelmet(item);

                    // Creative players keep the held item, so it is both worn and still held.
                    if (player.getGameMode() != GameMode.CREATIVE) {
                        player.getInventory().setItemInMainHand(null);
                    }
                }

                else {
                    // The worn helmet is moved to the hand first, so reading it after setHelmet
                    // would return the new item and lose the old one.
                    player.getInventory().setItemInMainHand(player.getInventory().getHelmet());
                    player.getInventory().setHelmet(item);

                    // The sound is played for swaps only.
                    playSound(player);
                }

                // Cancelling stops the vanilla item use on this click, and updateInventory syncs
                // the changed slots to the client.
                event.setCancelled(true);
                player.updateInventory();
            }

            /*
             * Chestplates
             */
            if (MaterialUtils.isChestplate(material)) {
                if (!player.hasPermission("instaarmor.chestplates")) {
                    return;
                }

                if (player.getInventory().getChestplate() == null) {
                    player.getInventory().setChestplate(item);

                    if (player.getGameMode() != GameMode.CREATIVE) {
                        player.getInventory().setItemInMainHand(null);
                    }
                }

                else {
                    player.getInventory().setItemInMainHand(player.getInventory().getChestplate());
                    player.getInventory().setChestplate(item);

                    playSound(player);
                }

                event.setCancelled(true);
                player.updateInventory();
            }

            /*
             * Leggings
             */
            if (MaterialUtils.isLeggings(material)) {
                if (!player.hasPermission("instaarmor.leggings")) {
                    return;
                }

                if (player.getInventory().getLeggings() == null) {
                    player.getInventory().setLeggings(item);

                    if (player.getGameMode() != GameMode.CREATIVE) {
                        player.getInventory().setItemInMainHand(null);
                    }
                }

                else {
                    player.getInventory().setItemInMainHand(player.getInventory().getLeggings());
                    player.getInventory().setLeggings(item);

                    playSound(player);
                }

                event.setCancelled(true);
                player.updateInventory();
            }

            /*
             * Boots
             */
            if (MaterialUtils.isBoots(material)) {
                if (!player.hasPermission("instaarmor.boots")) {
                    return;
                }

                if (player.getInventory().getBoots() == null) {
                    player.getInventory().setBoots(item);

                    if (player.getGameMode() != GameMode.CREATIVE) {
                        player.getInventory().setItemInMainHand(null);
                    }
                }

                else {
                    player.getInventory().setItemInMainHand(player.getInventory().getBoots());
                    player.getInventory().setBoots(item);

                    playSound(player);
                }

                event.setCancelled(true);
                player.updateInventory();
            }
        }
    }

    /**
     * Sound.valueOf throws when Sound.Type is absent or is not a Sound constant name. Missing
     * Volume or Pitch keys read as 0.0, which is then cast to float.
     */
    private void playSound(Player player) {
        if (plugin.getConfig().getBoolean("Sound.Enabled")) {
            player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getString("Sound.Type")),
                    (float) plugin.getConfig().getDouble("Sound.Volume"),
                    (float) plugin.getConfig().getDouble("Sound.Pitch"));
        }
    }
}
