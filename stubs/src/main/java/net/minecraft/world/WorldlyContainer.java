// Stand-in for Minecraft's WorldlyContainer.
package net.minecraft.world;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

/**
 * Declares only the take check, while the game's interface also declares getSlotsForFace and
 * canPlaceItemThroughFace.
 */
public interface WorldlyContainer extends Container {
	boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction);
}
