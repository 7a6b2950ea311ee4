// Stand-in for the Bukkit server API.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    /** Only an EnchantmentStorageMeta adds to it. */
    EnumMap<Enchantment, Integer> stored = new EnumMap<>(Enchantment.class);

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public boolean hasLore() { return lore != null; }

    public List<String> getLore() { return lore; }

    /**
     * Keeps the caller's own list; Bukkit copies it, so later changes to the caller's list do not
     * reach the meta.
     */
    public void setLore(List<String> lore) { this.lore = lore; }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.stored = stored.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return ", name " + displayName + ", lore " + lore + (stored.isEmpty() ? "" : ", stores " + stored);
    }
}
