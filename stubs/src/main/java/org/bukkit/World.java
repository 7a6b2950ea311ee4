// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    public final List<Item> drops = new ArrayList<>();

    /**
     * The location is ignored; Bukkit spawns the item entity there.
     */
    public Item dropItem(Location location, ItemStack stack) {
        Item item = new Item(stack.clone());
        drops.add(item);
        System.out.println("Dropped " + stack);
        return item;
    }
}
