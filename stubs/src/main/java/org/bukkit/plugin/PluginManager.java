// Stand-in for the Bukkit API (not the real one): hands each event to every @EventHandler method
// that takes its type, and logs what a handler throws.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Server server;
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	/**
	 * Only public handlers are found here and they run in registration order, while Bukkit also
	 * finds private ones and orders them by EventPriority.
	 */
	public void callEvent(Event event) {
		for (Map.Entry<Listener, JavaPlugin> entry : listeners.entrySet()) {
			for (Method method : entry.getKey().getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(entry.getKey(), event);
					} catch (InvocationTargetException x) {
						server.log("[SEVERE] Could not pass event " + event.getClass().getSimpleName() + " to "
								+ entry.getValue().getName() + ": " + x.getCause());
					} catch (IllegalAccessException x) {
						throw new IllegalStateException(x);
					}
				}
			}
		}
	}
}
