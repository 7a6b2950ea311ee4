/*
 * Bukkit plugin entry point for an item editor. On enable it makes itself the handler for the
 * "aie" command and registers a MainInventory listener. The command lets a permitted player who
 * holds an item open the editor menu that MainInventory builds.
 */
package me.altanix.AIE;

import me.altanix.AIE.inventorys.MainInventory;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor {
    @Override
    public void onEnable() {
        getLogger().info("AdvancedItemEditor Is Enabled!");
        getCommand("aie").setExecutor(this);
        getServer().getPluginManager().registerEvents(new MainInventory(), this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // Either the specific "aie.gui" node or the "aie.*" node grants access.
            if (p.hasPermission("aie.gui") || p.hasPermission("aie.*")) {
                // An empty main hand reads as AIR, so there is nothing to edit and no menu opens.
                if (p.getInventory().getItemInMainHand().getType() == Material.AIR) {
                    p.sendMessage(Utils.chat("&7<&cAdvancedItemEditor&7> &eYou Do Not Have A Item In Your Hand!"));
                } else {
                    p.openInventory(MainInventory.maininventory(p));
                }
            } else p.sendMessage(Utils.chat("&7<&cAdvancedItemEditor&7>&e You Do Not Have Permission To Execute This Command!"));
        } else sender.sendMessage("Only Players My Execute This Command!");
        // Returning true in every branch stops Bukkit from echoing the command's usage text.
        return true;
    }
}
