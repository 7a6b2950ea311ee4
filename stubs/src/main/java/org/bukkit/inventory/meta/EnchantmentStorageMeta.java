// Stand-in for the Bukkit server API.
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta {
    /**
     * Ignores the flag and always returns true; Bukkit enforces level limits unless the flag is
     * set.
     */
    public boolean addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        stored.put(enchantment, level);
        return true;
    }
}
