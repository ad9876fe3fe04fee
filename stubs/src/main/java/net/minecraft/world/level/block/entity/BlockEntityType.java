// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
	private final BiFunction<BlockPos, BlockState, T> factory;

	/**
	 * Takes no set of valid blocks, unlike the game's type.
	 */
	public BlockEntityType(BiFunction<BlockPos, BlockState, T> factory) {
		this.factory = factory;
	}

	public T create(BlockPos pos, BlockState state) {
		return factory.apply(pos, state);
	}
}
