// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

/**
 * Bukkit's Inventory is an interface; this stub is a class.
 */
public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() { return items.length; }

    public String getTitle() { return title; }

    public ItemStack getItem(int slot) {
        ItemStack item = items[slot];
        return item == null || item.getAmount() < 1 ? null : item;
    }

    public void setItem(int slot, ItemStack item) { items[slot] = item == null ? null : item.clone(); }
}
