// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
    private final Player who;
    private final Inventory menu;
    private final Inventory clicked;
    private final int rawSlot;
    private final int slot;
    private final ClickType click;
    private boolean cancelled;

    public InventoryClickEvent(Player who, Inventory menu, int rawSlot, ClickType click) {
        this.who = who;
        this.menu = menu;
        this.rawSlot = rawSlot;
        this.click = click;
        boolean inMenu = rawSlot < menu.getSize();
        clicked = rawSlot == -999 ? null : inMenu ? menu : who.getInventory();
        // The player slot is the raw slot minus the menu size; Bukkit adds 9 below 27 and
        // subtracts 27 from the rest, so that the hotbar is slots 0 to 8.
        slot = rawSlot == -999 || inMenu ? rawSlot : rawSlot - menu.getSize();
    }

    public Player getWhoClicked() { return who; }

    public Inventory getInventory() { return menu; }

    public Inventory getClickedInventory() { return clicked; }

    public int getRawSlot() { return rawSlot; }

    public int getSlot() { return slot; }

    public ClickType getClick() { return click; }

    public ItemStack getCurrentItem() { return clicked == null ? null : clicked.getItem(slot); }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
