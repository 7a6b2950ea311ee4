/*
 * JUnit tests that drive the plug-in through Server's text commands and click events, then check
 * the open menu, the held item and the messages sent. Before each test the player holds a diamond
 * sword in slot 0, has an enchanted book in slot 1 and the aie.gui permission, and has the /aie
 * menu open. The helpers read menu slots and the main hand. They click either through run, which
 * prints and swallows errors, or through click, which passes errors on and returns the event.
 */
package me.altanix.AIE;

import static org.bukkit.event.inventory.ClickType.*;
import static org.junit.Assert.*;

import me.altanix.AIE.inventorys.ItemLists;

import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class MainTest {
    private Server server;
    private Player p;

    @Before
    public void openMenu() throws Exception {
        // A new Server for each test sets Bukkit.server and enables the plug-in again, so player,
        // inventory and messages never carry over from an earlier test.
        server = new Server(getClass().getClassLoader());
        p = server.player;
        // give fills the first empty slot: the sword lands in slot 0, which getItemInMainHand
        // reads, and the book in slot 1.
        server.run("give DIAMOND_SWORD");
        server.run("give ENCHANTED_BOOK");
        server.run("perm aie.gui");
        server.run("/aie");
    }

    private ItemStack slot(int slot) {
        return p.getOpenInventory().getItem(slot);
    }

    private String name(int slot) {
        // The slot must hold an item, since Inventory.getItem gives null for an empty one.
        return slot(slot).getItemMeta().getDisplayName();
    }

    private ItemStack hand() {
        return p.getInventory().getItemInMainHand();
    }

    private void clickSign(ClickType type, int level) throws Exception {
        server.click(18, type);
        assertEquals("\u00a76Level: \u00a7b" + level, name(18));
    }

    private void enchantMenuAt(int level) throws Exception {
        server.run("click 2");
        // Opens the enchant menu with click 2, then steps the sign in slot 18 with LEFT until its
        // name ends in the level; a level that LEFT never reaches would loop forever.
        while (!name(18).endsWith("b" + level)) {
            server.click(18, LEFT);
        }
    }

    @Test
    public void aieOpensMainMenuWithHeldItem() {
        ItemStack[] top = {hand(), ItemLists.border, ItemLists.Enchant_CLICK, ItemLists.DisEnchant_CLICK, null, null,
                ItemLists.Repair_CLICK, ItemLists.border, ItemLists.Delete_CLICK};
        assertEquals(18, p.getOpenInventory().getSize());
        for (int i = 0; i < 18; i++) {
            // The menu must match field for field, because ItemStack equality compares the full
            // text of the stack.
            assertEquals(i < 9 ? top[i] : ItemLists.border, slot(i));
        }
    }

    @Test
    public void addEnchantmentsListsFittingBooksAcrossRows() {
        server.run("click 2");
        // The eight enchantments that canEnchantItem accepts for a sword appear in enum order: six
        // fill slots 20 to 25, slot 26 is border, the last two sit at 29 and 30, and 31 stays
        // empty.
        assertEquals("\u00a7rDAMAGE_ALL", name(20));
        assertEquals("\u00a7rLOOT_BONUS_MOBS", name(25));
        assertEquals(ItemLists.border, slot(26));
        assertEquals("\u00a7rDURABILITY", name(29));
        assertEquals("\u00a7rMENDING", name(30));
        assertNull(slot(31));
    }

    @Test
    public void levelSignStepsAndWrapsAtBothEnds() throws Exception {
        enchantMenuAt(100);
        // The asserts fit LEFT as +1, RIGHT as -1 and the shift clicks as +10 and -10, kept within
        // 1 to 100: 100+1 gives 1, 1-1 gives 100, 100+10 gives 10, 10-10 gives 100.
        clickSign(LEFT, 1);
        clickSign(RIGHT, 100);
        clickSign(SHIFT_LEFT, 10);
        clickSign(SHIFT_RIGHT, 100);
        clickSign(SHIFT_RIGHT, 90);
        clickSign(SHIFT_LEFT, 100);
    }

    @Test
    public void bookEnchantsHeldItemAtLevel() throws Exception {
        enchantMenuAt(3);
        // Slot 20 holds DAMAGE_ALL; clicking it enchants the held item at the sign's level, and
        // slot 0 must show the updated item.
        server.run("click 20");
        assertEquals(3, (int) hand().getEnchantments().get(Enchantment.DAMAGE_ALL));
        assertEquals(hand(), slot(0));
    }

    @Test
    public void dropKeyThrowsStoredBook() throws Exception {
        enchantMenuAt(4);
        // DROP on slot 21, the DAMAGE_UNDEAD book, drops a book that stores the enchantment at
        // level 4 into the player's world.
        server.run("click 21 DROP");
        Item drop = p.getLocation().getWorld().drops.get(0);
        assertTrue(drop.stack.toString().contains("stores {DAMAGE_UNDEAD=4}"));
        // assertSame holds because getLocation and getEyeLocation return one Location, so the
        // direction is the very Vector given to setVelocity.
        assertSame(p.getEyeLocation().getDirection(), drop.velocity);
    }

    @Test
    public void removeEnchantmentsRemovesClickedOne() {
        // With a single enchantment on the sword, the remove menu lists just that one, at slot 20.
        hand().addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
        server.run("click 3");
        server.run("click 20");
        assertTrue(hand().getEnchantments().isEmpty());
        assertNull(slot(20));
    }

    @Test
    public void repairSetsDurability() {
        server.run("click 6");
        assertTrue(slot(0).toString().contains("durability -1"));
    }

    @Test
    public void deleteClosesMenuAndEmptiesHand() {
        server.run("click 8");
        assertNull(p.getOpenInventory());
        // An empty hand reads as a new AIR stack, not as null.
        assertEquals(Material.AIR, hand().getType());
    }

    @Test
    public void clickInOwnInventorySwapsWithHeldItem() {
        server.run("click 2");
        // 46 lies past the menu's slots, so the event points into the player's own inventory;
        // afterwards the sword and the book have traded places.
        server.run("click 46");
        assertEquals(Material.DIAMOND_SWORD, p.getInventory().getItem(1).getType());
        assertEquals(Material.ENCHANTED_BOOK, slot(0).getType());
    }

    @Test
    public void aieRefusals() {
        // console runs aie with a sender that only collects its messages in server.console.
        server.run("console aie");
        assertEquals("Only Players My Execute This Command!", server.console.get(0));
        p.closeInventory();
        // Closing the menu and clearing permissions makes the next /aie fail the permission check.
        p.permissions.clear();
        server.run("/aie");
        assertTrue(p.messages.get(0).endsWith("Not Have Permission To Execute This Command!"));
        // With aie.* granted, /aie opens the menu again; click 8 deletes the held item, so the
        // next /aie sends the empty-hand message as the second message.
        server.run("perm aie.*");
        server.run("/aie");
        server.run("click 8");
        server.run("/aie");
        assertTrue(p.messages.get(1).endsWith("Do Not Have A Item In Your Hand!"));
    }

    @Test
    public void onlyMenuClicksOnItemsAreHandledAndCancelled() throws Exception {
        // In the 18-slot main menu, slot 1 is border and gets cancelled. -999 is outside, 4 is
        // empty, and raw 20 falls in the player's inventory, so all three are left alone.
        assertTrue(server.click(1, LEFT).isCancelled());
        assertFalse(server.click(-999, LEFT).isCancelled());
        assertFalse(server.click(4, LEFT).isCancelled());
        assertFalse(server.click(20, LEFT).isCancelled());
        // These clicks assert nothing; click passes exceptions on, so the test fails if a handler
        // throws.
        server.click(19, LEFT);
        server.click(0, LEFT);
    }
}
