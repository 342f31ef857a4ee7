/*
 * Handles the /instaarmor command and its tab completion. "reload" re-reads the config and needs
 * the instaarmor.reload permission; "version" prints the plugin version and fixed info lines; any
 * other input prints a usage hint. The listeners read the config on every event, so a reload
 * changes their behaviour from the next click on. assignTo binds this object as both executor and
 * tab completer.
 */
package io.github.telvolin.instaarmor.commands;

import io.github.telvolin.instaarmor.InstaArmor;
import io.github.telvolin.instaarmor.utils.Chat;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabExecutor;
import org.bukkit.util.StringUtil;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import static org.bukkit.ChatColor.BOLD;
import static org.bukkit.ChatColor.GOLD;
import static org.bukkit.ChatColor.GRAY;
import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;

public final class Commands implements TabExecutor {
    /**
     * Kept for reloadConfig and the plugin description version.
     */
    private final InstaArmor plugin;

    public Commands(InstaArmor plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, String[] args) {
        // Guards the args[0] reads below; a bare /instaarmor only gets the usage hint.
        if (args.length == 0) {
            Chat.MESSAGE.translateSend(sender, "%rInvalid command syntax! %g/instaarmor <reload | version>", RED, GRAY);
            return true;
        }

        // Sub-command names match case-insensitively, so "RELOAD" also works.
        if (args[0].equalsIgnoreCase("reload")) {
            if (!sender.hasPermission("instaarmor.reload")) {
                Chat.MESSAGE.translateSend(sender, "%rYou have insufficient permissions to execute this command!", RED);
                return true;
            }

            plugin.reloadConfig();
            Chat.MESSAGE.translateSend(sender, "%gInstaArmor configuration successfully reloaded!", GREEN);
        }

        else if (args[0].equalsIgnoreCase("version")) {
            // The version string is appended after translation, so it is sent as raw text.
            sender.sendMessage(Chat.translate("%a%bVersion: %g", GOLD, BOLD, GRAY) + plugin.getDescription().getVersion());
            sender.sendMessage(Chat.translate("%a%bDeveloper: %gExampleDev", GOLD, BOLD, GRAY));
            sender.sendMessage(Chat.translate("%a%bPlugin Page: %ghttps://plugins.example/resources/insta-armor/", GOLD, BOLD, GRAY));
            sender.sendMessage(Chat.translate("%a%bReport Bugs: %ghttps://plugins.example/threads/insta-armor/", GOLD, BOLD, GRAY));
        }

        else {
            Chat.MESSAGE.translateSend(sender, "%rInvalid command syntax! %g/instaarmor <reload|version>", RED, GRAY);
        }

        // Always returns true, so Bukkit never adds its own usage message, even for bad input.
        return true;
    }

    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, String[] args) {
        List<String> values = new ArrayList<>();

        // Suggestions are offered only for the first argument; for any later argument the list
        // stays empty.
        if (args.length == 1) {
            values.add("version");

            if (sender.hasPermission("instaarmor.reload")) {
                values.add("reload");
            }
        }

        // Keeps the candidates that start with the typed text, ignoring case; for example "re"
        // gives ["reload"], and an empty string gives every candidate.
        return StringUtil.copyPartialMatches(args[args.length - 1], values, new ArrayList<>());
    }

    public void assignTo(@Nullable PluginCommand command) {
        // getCommand returns null when the command is missing from plugin.yml; the command then
        // stays unbound, and no error is raised.
        if (command == null) {
            return;
        }

        command.setExecutor(this);
        command.setTabCompleter(this);
    }
}
