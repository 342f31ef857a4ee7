// Stand-in server, not shipped: no Minecraft server, only its part in loading and driving this plug-in.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandInServer implements Server, PluginManager {
    private final List<Consumer<Object>> handlers = new ArrayList<>();
    private final File folder;
    private JavaPlugin plugin;

    /** The server's folder; the plug-in's data folder is plugins/<name>/ under it. */
    public StandInServer(File folder) {
        this.folder = folder;
    }

    /** Reads plugin.yml from the class path, creates the class that main names, and enables it. */
    public JavaPlugin load() throws IOException, ReflectiveOperationException {
        PluginDescriptionFile description;
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        plugin = Class.forName(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        plugin.onEnable();
        return plugin;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            Logger.getLogger("Server").log(Level.SEVERE, "Could not pass event to " + method, e);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void callEvent(Object event) {
        handlers.forEach(handler -> handler.accept(event));
    }

    /** Runs a command line such as "instaarmor reload"; false when the plug-in has no such command. */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** The suggestions for a line being typed; as in the game, a trailing space starts an empty argument. */
    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        PluginCommand command = plugin.getCommand(words[0]);
        return command == null || words.length == 1 ? new ArrayList<>()
                : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** The player takes a new item of the material into the hand and clicks with it. */
    public PlayerInteractEvent click(StandInPlayer player, EquipmentSlot hand, Material material, Action action) {
        if (hand == EquipmentSlot.HAND) {
            player.setItemInMainHand(new ItemStack(material));
        } else {
            player.setItemInOffHand(new ItemStack(material));
        }
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, hand);
        callEvent(event);
        return event;
    }
}
