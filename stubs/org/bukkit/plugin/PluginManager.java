// Stand-in for the Bukkit API's org.bukkit.plugin.PluginManager: hands each event to the registered
// @EventHandler methods whose parameter takes it, in the order they were registered.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
        Bukkit.getServer().print("[" + plugin.getName() + "] listens with " + listener.getClass().getSimpleName());
    }

    /** A handler that throws is reported on the console, and the other handlers still get the event. */
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        Bukkit.getServer().print("Could not pass " + event.getClass().getSimpleName() + " to "
                                + listener.getClass().getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
                    }
                }
            }
        }
    }
}
