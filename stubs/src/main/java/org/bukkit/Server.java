// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names and plays one player's input lines.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    public final Player player = new Player(new World());
    public final List<String> console = new ArrayList<>();

    public Server(ClassLoader loader) throws Exception {
        Bukkit.server = this;
        // Builds the main class from plugin.yml and enables it at once, without the onLoad call
        // Bukkit makes first.
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) ->
                commands.put(name, new PluginCommand(command.get("usage"))));
        ((JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance()).onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.run(in.nextLine());
        }
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    /**
     * Bukkit's Server has no such method. Here a line is a slash command, a console command, give
     * (first empty slot), perm or click, and any error is only printed.
     */
    public void run(String line) {
        String[] words = line.split(" ");
        PlayerInventory inventory = player.getInventory();
        try {
            if (line.startsWith("/")) {
                dispatch(player, line.substring(1));
            } else if (words[0].equals("console")) {
                dispatch(message -> {
                    console.add(message);
                    System.out.println("Console: " + message);
                }, line.substring(8));
            } else if (words[0].equals("give")) {
                int slot = 0;
                while (inventory.getItem(slot) != null) {
                    slot++;
                }
                inventory.setItem(slot, new ItemStack(Material.valueOf(words[1]), 1, words.length > 2 ? Short.parseShort(words[2]) : 0));
            } else if (words[0].equals("perm")) {
                player.permissions.add(words[1]);
            } else if (words[0].equals("click")) {
                click(Integer.parseInt(words[1]), ClickType.valueOf(words.length > 2 ? words[2] : "LEFT"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Inventory menu = player.getOpenInventory();
        for (int slot = 0; menu != null && slot < menu.getSize(); slot++) {
            if (menu.getItem(slot) != null) {
                System.out.println(menu.getTitle() + " " + slot + ": " + menu.getItem(slot));
            }
        }
        System.out.println("Hand: " + inventory.getItemInMainHand());
    }

    /**
     * Fires the event straight to the handlers, whereas in Bukkit clicks come from the client.
     */
    public InventoryClickEvent click(int rawSlot, ClickType type) throws ReflectiveOperationException {
        InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), rawSlot, type);
        pluginManager.callEvent(event);
        return event;
    }

    private void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
