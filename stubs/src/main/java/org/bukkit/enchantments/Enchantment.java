// Stand-in for the Bukkit server API.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

public enum Enchantment {
    PROTECTION_ENVIRONMENTAL("CHESTPLATE"), THORNS("CHESTPLATE"), DAMAGE_ALL("SWORD"), DAMAGE_UNDEAD("SWORD"),
    DAMAGE_ARTHROPODS("SWORD"), KNOCKBACK("SWORD"), FIRE_ASPECT("SWORD"), LOOT_BONUS_MOBS("SWORD"),
    DIG_SPEED("PICKAXE"), SILK_TOUCH("PICKAXE"), ARROW_DAMAGE("BOW"), ARROW_INFINITE("BOW"),
    DURABILITY("SWORD|PICKAXE|BOW|CHESTPLATE"), MENDING("SWORD|PICKAXE|BOW|CHESTPLATE");

    private final String items;

    Enchantment(String items) {
        this.items = items;
    }

    public String getName() { return name(); }

    public static Enchantment getByName(String name) {
        for (Enchantment enchantment : values()) {
            if (enchantment.name().equals(name)) {
                return enchantment;
            }
        }
        return null;
    }

    /**
     * Only material names ending in a listed kind pass, so an axe takes no enchantment here,
     * unlike Bukkit.
     */
    public boolean canEnchantItem(ItemStack item) {
        return item.getType().name().matches(".*(" + items + ")");
    }
}
