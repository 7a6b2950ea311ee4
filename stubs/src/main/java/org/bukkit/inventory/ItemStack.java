// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.*;

public class ItemStack implements Cloneable {
    private final Material type;
    private int amount;
    private short durability;
    /**
     * Enchantments are kept apart from the meta here, so setItemMeta leaves them in place; in
     * Bukkit the meta holds them and replaces them.
     */
    private EnumMap<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);
    private ItemMeta meta;

    protected ItemStack() { this(Material.AIR); }

    public ItemStack(Material type) { this(type, 1, (short) 0); }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    public void setDurability(short durability) { this.durability = durability; }

    public Map<Enchantment, Integer> getEnchantments() { return enchantments.clone(); }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public void removeEnchantment(Enchantment enchantment) { enchantments.remove(enchantment); }

    public ItemMeta getItemMeta() {
        if (meta != null) {
            return meta.clone();
        }
        // AIR gets a meta here as well; Bukkit gives null for AIR.
        return type == Material.ENCHANTED_BOOK ? new EnchantmentStorageMeta() : new ItemMeta();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        return true;
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.enchantments = enchantments.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows every part of the stack: equal text is an equal stack. */
    @Override
    public String toString() {
        return type + " x" + amount + ", durability " + durability + getItemMeta() + ", enchantments " + enchantments;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack && other.toString().equals(toString());
    }

    @Override
    public int hashCode() { return toString().hashCode(); }
}
