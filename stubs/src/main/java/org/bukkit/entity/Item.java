// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item {
    public final ItemStack stack;
    public Vector velocity;

    public Item(ItemStack stack) { this.stack = stack; }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
        // Unlike Bukkit, this stub prints the velocity.
        System.out.println("Thrown towards " + velocity);
    }
}
