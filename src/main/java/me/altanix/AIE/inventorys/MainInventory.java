/*
 * Builds and drives chest menus for editing the item in the player's main hand: a small main menu,
 * an enchant menu listing every enchantment the held item accepts, and a disenchant menu listing
 * the enchantments it already has. All three menus share one title. The single click listener uses
 * that title to recognise them, cancels the click and acts on the clicked item's material. Clicks
 * in the player's own inventory swap that stack into the main hand and reopen the main menu. The
 * chosen enchant level lives in one static field shared by every player.
 */
package me.altanix.AIE.inventorys;

import java.util.ArrayList;

import me.altanix.AIE.Utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;

public class MainInventory implements Listener {

	private static String title = "\u00a76AIE Menu";

	/**
	 * Level used both for applied enchantments and for dropped books. The sign handlers keep it
	 * within 1 to 100, and because it is static, one player's change shows in everyone's menu.
	 */
	private static int level = 1;

	public static Inventory maininventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 18, title);

		ItemLists.hotbar(inv, p);
		return inv;
	}

	@EventHandler
	public void onPlayerClickMainInv(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		if (e.getCurrentItem() == null)
			return;
		// A slot of -999 marks a click outside the window, which has no menu slot to act on.
		if (e.getSlot() == -999 || e.getRawSlot() == -999)
			return;

		
		// Raw slots below the top inventory's size belong to the menu; higher ones are the
		// player's own inventory shown below it.
		if (e.getRawSlot() < e.getInventory().getSize()) {
			if (e.getClickedInventory().getTitle().equals(title)) {

				e.setCancelled(true);
				ItemStack item = e.getCurrentItem();
				switch (item.getType()) {
				case ENCHANTMENT_TABLE:
					if (item.equals(ItemLists.Enchant_CLICK)) {
						p.openInventory(enchantinventory(p));
						break;
					} else if (item.equals(ItemLists.DisEnchant_CLICK)) {
						p.openInventory(disenchantinventory(p));
						break;
					}
					break;

				case ANVIL:
					if (item.equals(ItemLists.Repair_CLICK)) {
						// Sets the held item's durability to -1 and mirrors it into slot 0, where
						// these handlers keep a copy of the held item.
						p.getInventory().getItemInMainHand().setDurability((short) -1);
						e.getClickedInventory().setItem(0, p.getInventory().getItemInMainHand());
						p.updateInventory();
					}
					break;

				case BARRIER:
					if (item.equals(ItemLists.Delete_CLICK)) {
						p.closeInventory();
						p.getInventory().getItemInMainHand().setAmount(0);
						p.updateInventory();
					}
					break;

				case SIGN:
					// The sign is matched by rebuilding it with the current level, so only a sign
					// showing that level is recognised; afterwards it is redrawn in slot 18 with
					// the new value.
					if (item.equals(Utils.createItem(Material.SIGN, 1, "&6Level: &b" + level))) {
						if (e.getClick().equals(ClickType.RIGHT)) {
							// Single clicks step by one: right click wraps 1 to 100, left click
							// wraps 100 to 1.
							if (level == 1) {
								level = 100;
							} else {
								level--;
							}
						} else if (e.getClick().equals(ClickType.LEFT)) {
							if (level == 100) {
								level = 1;
							} else {
								level++;
							}
						} else if (e.getClick().equals(ClickType.SHIFT_LEFT)) {
							// Shift clicks step by 10 with wrap-around inside 1 to 100: shift-left
							// from 95 gives 105 - 100 = 5, and shift-right from 3 gives -7 + 100 =
							// 93.
							if (level >= 91) {
								level += 10;
								level -= 100;
							} else {
								level += 10;
							}

						} else if (e.getClick().equals(ClickType.SHIFT_RIGHT)) {
							if (level <= 10) {
								level -= 10;
								level += 100;
							} else {
								level -= 10;
							}
						}
						e.getClickedInventory().setItem(18, Utils.createItem(Material.SIGN, 1, "&6Level: &b" + level));

					}
					break;
					
				case ENCHANTED_BOOK:
					// Slot 0 shows the held item, so a book there is not an option and is ignored.
					if (e.getRawSlot() == 0)
						break;
					
					//remove ench
					if(item.getItemMeta().hasLore()){
						// Books carrying this lore line are removal options whose display name is
						// a bare enchantment name. The name is looked up directly and that
						// enchantment is stripped from the held item, then the book is removed and
						// slot 0 is refreshed.
						if(item.getItemMeta().getLore().contains("\u00a7c> Click To Remove Enchantment")){
							p.getInventory().getItemInMainHand().removeEnchantment(Enchantment.getByName(item.getItemMeta().getDisplayName())); 
							e.getCurrentItem().setAmount(0);
							e.getClickedInventory().setItem(0, p.getInventory().getItemInMainHand());
							p.updateInventory();
						}
						break;
					}
					//if clicked enchantmenttype
					String enchbook = e.getCurrentItem().getItemMeta().getDisplayName().replaceAll("§r",""); 
					// Enchant-menu names start with a reset colour code, which must be stripped in
					// either case before Enchantment.getByName can match the name.
					enchbook = enchbook.replaceAll("§R","");
					//if drop click -->give em a book
					
							if(e.getClick().equals(ClickType.DROP)){
								// A drop-key click hands out a book storing the enchantment at the
								// current level. The book is thrown from the player's position
								// along their look direction, and the held item is left untouched.
								ItemStack dropbook = new ItemStack(Material.ENCHANTED_BOOK);
								EnchantmentStorageMeta meta = (EnchantmentStorageMeta) dropbook.getItemMeta();
								meta.addStoredEnchant(Enchantment.getByName(enchbook), level, true); 
								dropbook.setItemMeta(meta);	
								Location loc = p.getLocation();	        	        
								Item droppedItem = loc.getWorld().dropItem(loc,dropbook);
								droppedItem.setVelocity(p.getEyeLocation().getDirection());
								
							      break;
							}
							//if no lore clicked enchantmenttype -->enchant hand
							p.getInventory().getItemInMainHand().addUnsafeEnchantment(Enchantment.getByName(enchbook), level); 

							
							// The enchantment was added unsafely, so levels above the normal
							// maximum are kept; the updated item is then mirrored into slot 0.
							e.getClickedInventory().setItem(0, p.getInventory().getItemInMainHand());
							p.updateInventory();
							break;
					default:
						break;
				}

			}
		} else {

			// While any of these menus is open, a click in the player's own inventory puts the
			// clicked stack into the main hand and the held stack into that slot, then reopens the
			// main menu for the new item.
			if (e.getInventory().getTitle().equals(title)) {

				e.setCancelled(true);

				if (e.getCurrentItem() == null) {

				}
				ItemStack mhitem = p.getInventory().getItemInMainHand();
				ItemStack citem = e.getCurrentItem();
				// Nothing is swapped when the clicked stack is the very object held in the main
				// hand.
				if (mhitem == citem) {
					return;
				}

				e.getClickedInventory().setItem(e.getSlot(), mhitem);
				p.getInventory().setItemInMainHand(citem);
				p.updateInventory();
				p.closeInventory();
				p.openInventory(maininventory(p));

			}
		}
	}

	/**
	 * Lays out 45 slots in rows of nine: column 0 holds barriers and columns 1 and 8 hold borders.
	 * That leaves slots 20 to 25, 29 to 34 and 38 to 43 for one removal book per enchantment on
	 * the held item.
	 */
	public static Inventory disenchantinventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 45, title);
		ItemStack item = p.getInventory().getItemInMainHand();
		ItemStack border = ItemLists.border;
		ItemLists.hotbar(inv, p);
		inv.setItem(18, new ItemStack(Material.BARRIER));
		inv.setItem(19, border);
		inv.setItem(26, border);
		inv.setItem(27, new ItemStack(Material.BARRIER));
		inv.setItem(28, border);
		inv.setItem(35, border);
		inv.setItem(36, new ItemStack(Material.BARRIER));
		inv.setItem(37, border);
		inv.setItem(44, border);
		int slot = 20;

		ArrayList<String> enchs = new ArrayList<String>();

		for (Enchantment e : item.getEnchantments().keySet()) {
			enchs.add(e.getName());
		}

		for (String ench : enchs) {
			ItemStack itemdisench = Utils.createItem(Material.ENCHANTED_BOOK, 1, ench, new String[] { "", "&c> Click To Remove Enchantment" });

			// When the slot is filled, the next free slot within three is taken. From 26 this
			// skips border 26, barrier 27 and border 28 and lands on 29, the start of the next
			// row.
			if (inv.getItem(slot) != null
					&& inv.getItem(slot) != new ItemStack(Material.ENCHANTED_BOOK)) {

				if (inv.getItem(slot + 1) == null) {
					slot++;
					inv.setItem(slot, itemdisench);
				} else if (inv.getItem(slot + 2) == null) {
					slot = slot + 2;
					inv.setItem(slot, itemdisench);
				} else if (inv.getItem(slot + 3) == null) {
					slot = slot + 3;
					inv.setItem(slot, itemdisench);
				}

			} else {
				inv.setItem(slot, itemdisench);
			}
			slot++;
		}

		return inv;

	}

	/**
	 * Uses the same layout as the disenchant menu, except that slot 18 holds the level sign and
	 * the books name each enchantment whose canEnchantItem accepts the held item.
	 */
	public static Inventory enchantinventory(Player p) {
		Inventory inv = Bukkit.createInventory(null, 45, title);
		ItemStack border = ItemLists.border;
		ItemStack item = p.getInventory().getItemInMainHand();
		ItemLists.hotbar(inv, p);
		inv.setItem(18, Utils.createItem(Material.SIGN, 1, "&6Level: &b" + level));

		inv.setItem(19, border);
		inv.setItem(26, border);
		inv.setItem(27, new ItemStack(Material.BARRIER));
		inv.setItem(28, border);
		inv.setItem(35, border);
		inv.setItem(36, new ItemStack(Material.BARRIER));
		inv.setItem(37, border);
		inv.setItem(44, border);

		int slot = 20;

		ArrayList<Enchantment> possible = new ArrayList<Enchantment>();
		for (Enchantment ench : Enchantment.values()) {
			if (ench.canEnchantItem(item)) {
				possible.add(ench);
			}
		}
		for (Enchantment ench : possible) {
			ItemStack itemench = Utils.createItem(Material.ENCHANTED_BOOK, 1, ChatColor.RESET + ench.getName());

			if (inv.getItem(slot) != null
					&& inv.getItem(slot) != new ItemStack(Material.ENCHANTED_BOOK)) {

				if (inv.getItem(slot + 1) == null) {
					slot++;
					inv.setItem(slot, itemench);
				} else if (inv.getItem(slot + 2) == null) {
					slot = slot + 2;
					inv.setItem(slot, itemench);
				} else if (inv.getItem(slot + 3) == null) {
					slot = slot + 3;
					inv.setItem(slot, itemench);
				}

			} else {
				inv.setItem(slot, itemench);
			}
			slot++;

		}

		// The barriers at 27 and 36 only make the placement skip treat those slots as occupied, so
		// they are cleared once all books are placed.
		inv.setItem(36, null);
		inv.setItem(27, null);
		return inv;

	}

}
