// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Method, Listener> clickHandlers = new LinkedHashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only public handlers taking a click event count; Bukkit accepts any event type and calls
        // handlers in priority order.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)
                    && Arrays.equals(method.getParameterTypes(), new Class<?>[] {InventoryClickEvent.class})) {
                clickHandlers.put(method, listener);
            }
        }
    }

    public void callEvent(InventoryClickEvent event) throws ReflectiveOperationException {
        for (Map.Entry<Method, Listener> handler : clickHandlers.entrySet()) {
            handler.getKey().invoke(handler.getValue(), event);
        }
    }
}
