// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final Location location;
    private Inventory open;

    public Player(World world) { location = new Location(world, new Vector(0, 0, 1)); }

    public boolean hasPermission(String node) { return permissions.contains(node); }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("Message: " + message);
    }

    public PlayerInventory getInventory() { return inventory; }

    /**
     * Null when no menu is open, whereas Bukkit always returns a view.
     */
    public Inventory getOpenInventory() { return open; }

    public void openInventory(Inventory menu) { open = menu; }

    public void closeInventory() { open = null; }

    public void updateInventory() { }

    public Location getLocation() { return location; }

    /**
     * The eyes are at the feet here; Bukkit raises the location to eye height.
     */
    public Location getEyeLocation() { return location; }
}
