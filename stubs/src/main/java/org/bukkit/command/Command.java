// Stand-in for the Bukkit API (not the real one): a command declared in plugin.yml.
package org.bukkit.command;

public class Command {
	private final String usage;

	public Command(String usage) {
		this.usage = usage;
	}

	/** The usage from plugin.yml, or "/" and the command's name where it sets none. */
	public String getUsage() {
		return usage;
	}
}
