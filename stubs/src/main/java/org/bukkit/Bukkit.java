// Stand-in for the Bukkit API (not the real one): static access to the running server.
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
