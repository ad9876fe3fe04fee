// Stand-in for Minecraft's ServerLevel: its tick runs the block ticks that are due.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	private final RecipeManager recipes;

	public ServerLevel(RecipeManager recipes) {
		this.recipes = recipes;
	}

	public RecipeManager recipeAccess() {
		return recipes;
	}

	public void tick() {
		gameTime++;
		// Due ticks run in the order they were scheduled, while the game sorts them by due time,
		// then priority.
		List<ScheduledTick> due = scheduledTicks.entrySet().stream().filter(entry -> entry.getValue() <= gameTime).map(entry -> entry.getKey()).toList();
		for (ScheduledTick tick : due) {
			scheduledTicks.remove(tick);
			BlockState state = getBlockState(tick.pos());
			if (state.getBlock() == tick.block())
				state.getBlock().tick(state, this, tick.pos());
		}
	}
}
