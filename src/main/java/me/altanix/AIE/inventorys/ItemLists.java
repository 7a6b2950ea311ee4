/*
 * Holds shared button items for the editor menus and a helper that lays out the first 18 slots of
 * a menu inventory. The top row holds the held item, the action buttons and two cleared slots. The
 * second row is filled with border panes.
 */
package me.altanix.AIE.inventorys;

import me.altanix.AIE.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ItemLists extends ItemStack {
    /**
     * Built once when the class loads, so every menu reuses these same static ItemStack instances.
     */
    public static ItemStack Enchant_CLICK = Utils.createItem(Material.ENCHANTMENT_TABLE,1,"&6Add Enchantments", new String[] {"","&a> Click To Enter"});
    public static ItemStack Repair_CLICK = Utils.createItem(Material.ANVIL,1,"&7Repair Item", new String[] {"","&a> Resets Durability"});
    public static ItemStack Delete_CLICK = Utils.createItem(Material.BARRIER,1,"&4&oDelete Item");
    public static ItemStack border = Utils.createItem(Material.STAINED_GLASS_PANE,1,15, "");
    public static ItemStack Name_CLICK = Utils.createItem(Material.NAME_TAG,1,"&6Set Name", new String[] {"","&a> Click To Enter","","&c> In Development"});
    public static ItemStack DisEnchant_CLICK = Utils.createItem(Material.ENCHANTMENT_TABLE,1,"&cRemove Enchantments", new String[] {"","&a> Click To Enter"});

    /**
     * Fills slots 0 to 17 of the given inventory in place, so it needs at least 18 slots.
     */
    public static Inventory hotbar(Inventory inv, Player p) {
        // Slot 0 mirrors whatever the player holds in the main hand at the time of the call.
        inv.setItem(0, p.getInventory().getItemInMainHand());
        inv.setItem(1, border);
        inv.setItem(2, Enchant_CLICK);
        inv.setItem(3, DisEnchant_CLICK);
        // Setting null empties slots 4 and 5, clearing anything left there from an earlier layout.
        inv.setItem(4, null);
        inv.setItem(5, null);
        inv.setItem(6, Repair_CLICK);
        inv.setItem(7, border);
        inv.setItem(8, Delete_CLICK);
        // Slots 9 to 17 form the second row of a 9-wide inventory and are all filled with the
        // border pane.
        inv.setItem(9, border);
        inv.setItem(10, border);
        inv.setItem(11, border);
        inv.setItem(12, border);
        inv.setItem(13, border);
        inv.setItem(14, border);
        inv.setItem(15, border);
        inv.setItem(16, border);
        inv.setItem(17, border);
        // Returns the same inventory it was given, so the call can be chained.
        return inv;
    }
}
