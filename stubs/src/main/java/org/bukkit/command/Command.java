// Stand-in for the Bukkit API (not the real one): a command declared in plugin.yml.
package org.bukkit.command;

public class Command {
	private final String name;
	private final String usage;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	/** The usage from plugin.yml, or null where it sets none. */
	public String getUsage() {
		return usage;
	}
}
