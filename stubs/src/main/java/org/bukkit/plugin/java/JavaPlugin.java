// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public class JavaPlugin {
    private final Server server = Bukkit.getServer();

    public void onEnable() { }

    /**
     * A plain named logger; Bukkit's plugin logger prefixes each message with the plugin name.
     */
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

    public Server getServer() { return server; }

    public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }
}
