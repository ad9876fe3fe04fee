// Stand-in for Minecraft's RecipeMap.
package net.minecraft.world.item.crafting;

import java.util.*;

public class RecipeMap {
	private final List<RecipeHolder<?>> values;

	public RecipeMap(List<RecipeHolder<?>> values) {
		this.values = values;
	}

	public Collection<RecipeHolder<?>> values() {
		return values;
	}

	@SuppressWarnings("unchecked")
	public <T extends Recipe<?>> Collection<RecipeHolder<T>> byType(RecipeType<T> type) {
		// Filters the whole list on each call, while the game indexes recipes by type.
		return values.stream().filter(holder -> holder.value().getType() == type).map(holder -> (RecipeHolder<T>) holder).toList();
	}
}
