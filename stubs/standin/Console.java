// Stand-in server console, not shipped: the start, driven line by line from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public final class Console {
    private static final String FORMS = "Type /<command line>, tab /<command line>, click HAND|OFF_HAND <MATERIAL>,"
            + " gamemode SURVIVAL|CREATIVE, world <name>, op or deop.";

    private Console() {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        StandInServer server = new StandInServer(new File("target/server"));
        StandInPlayer steve = new StandInPlayer("Steve", server.load().getDescription());
        System.out.println(steve.name + " joined world " + steve.world + ". " + FORMS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                run(server, steve, line);
            } catch (IllegalArgumentException e) {
                System.out.println(FORMS);
            }
        }
    }

    private static void run(StandInServer server, StandInPlayer steve, String line) {
        String[] words = line.split(" ");
        if (line.startsWith("/")) {
            // Commands run as the player Steve rather than a console sender, so permission checks
            // use his op flag and settings; a real server console has every permission.
            steve.messages.clear();
            if (!server.dispatch(steve, line.substring(1))) {
                System.out.println("Unknown command.");
            }
            steve.messages.forEach(System.out::println);
        } else if (line.startsWith("tab /")) {
            System.out.println(server.tabComplete(steve, line.substring(5)));
        } else if (words.length == 3 && words[0].equals("click")) {
            steve.sound = null;
            PlayerInteractEvent event = server.click(steve, EquipmentSlot.valueOf(words[1]),
                    Material.valueOf(words[2]), Action.RIGHT_CLICK_AIR);
            System.out.println("main hand " + type(steve.getItemInMainHand()) + ", off hand " + type(steve.getItemInOffHand())
                    + "; helmet " + type(steve.getHelmet()) + ", chestplate " + type(steve.getChestplate())
                    + ", leggings " + type(steve.getLeggings()) + ", boots " + type(steve.getBoots())
                    + "; cancelled " + event.isCancelled() + "; sound "
                    + (steve.sound == null ? "none" : steve.sound + " volume " + steve.volume + " pitch " + steve.pitch));
        } else if (words.length == 2 && words[0].equals("gamemode")) {
            steve.gameMode = GameMode.valueOf(words[1]);
        } else if (words.length == 2 && words[0].equals("world")) {
            steve.world = words[1];
        } else if (line.equals("op") || line.equals("deop")) {
            steve.op = line.equals("op");
        } else {
            throw new IllegalArgumentException(line);
        }
    }

    private static Object type(ItemStack item) {
        return item == null ? "empty" : item.getType();
    }
}
