/*
 * Plugin entry point: on enable it writes the bundled default config if none exists, always
 * registers the main-hand armor listener, and binds the /instaarmor command handler. The off-hand
 * listener is registered only if Enable-Off-Hand is true at that moment.
 */
package io.github.telvolin.instaarmor;

import io.github.telvolin.instaarmor.commands.Commands;
import io.github.telvolin.instaarmor.listener.OffHandListener;
import io.github.telvolin.instaarmor.listener.WearArmorListener;

import org.bukkit.plugin.java.JavaPlugin;

public class InstaArmor extends JavaPlugin {

    @Override
    public void onEnable() {
        // Config
        saveDefaultConfig();

        // Register events
        getLogger().info("Registering events...");
        getServer().getPluginManager().registerEvents(new WearArmorListener(this), this);

        // Off Hand
        if (getConfig().getBoolean("Enable-Off-Hand")) {
            getServer().getPluginManager().registerEvents(new OffHandListener(this), this);
        }
        // Register commands
        getLogger().info("Registering commands...");
        new Commands(this).assignTo(getCommand("instaarmor"));
    }
}
