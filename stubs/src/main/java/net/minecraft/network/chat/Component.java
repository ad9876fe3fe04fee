// Stand-in for Minecraft's Component: a translation key, resolved through the
// language file that the host's ModLoader reads.
package net.minecraft.network.chat;

import java.util.*;

public final class Component {
	public static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String key;

	private Component(String key) {
		this.key = key;
	}

	public static Component translatable(String key) {
		return new Component(key);
	}

	public String getString() {
		return LANGUAGE.getOrDefault(key, key);
	}

	@Override
	public String toString() {
		return getString();
	}
}
