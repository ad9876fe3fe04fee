// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;

public class Items {
	public static final Item AIR = register("air");
	public static final Item COBBLESTONE = register("cobblestone");
	public static final Item COPPER_ORE = register("copper_ore");
	public static final Item IRON_ORE = register("iron_ore");
	public static final Item GOLD_ORE = register("gold_ore");
	public static final Item DIAMOND_ORE = register("diamond_ore");
	public static final Item ANCIENT_DEBRIS = register("ancient_debris");

	private static Item register(String name) {
		// Plain items here, not block items as in the game, so Item.BY_BLOCK holds none of them.
		Item item = new Item(new Item.Properties());
		Registries.ITEM.register(Identifier.parse(name), item);
		return item;
	}
}
