/*
 * Builds menu ItemStacks whose display name and lore lines pass through chat, which turns '&'
 * colour codes into Minecraft section-sign codes. The lore overload builds on the name overload,
 * and the name overload builds on the data overload.
 */
package me.altanix.AIE;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {
    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    public static ItemStack createItem(Material material, int amount, int data, String name) {
        // The data is narrowed to short, so values outside -32768 to 32767 wrap: 40000 becomes
        // -25536.
        ItemStack item = new ItemStack(material, amount, (short) data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(chat(name));
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack createItem(Material material, int amount, String name) {
        return createItem(material, amount, 0, name);
    }

    public static ItemStack createItem(Material material, int amount, String name, String[] lore) {
        ItemStack item = createItem(material, amount, name);
        // Reads the meta back from the item that already has its name, so the display name
        // survives the setItemMeta below.
        ItemMeta meta = item.getItemMeta();
        ArrayList<String> lines = new ArrayList<String>();
        for (String line : lore) {
            lines.add(chat(line));
        }
        meta.setLore(lines);
        item.setItemMeta(meta);
        return item;
    }
}
