/*
 * Ties the manual pulper block to PulperBlockBlockEntity: newBlockEntity creates it, and
 * useWithoutItem hands it to Player.openMenu together with the block position, which
 * PulperGUIMenu's constructor reads back.
 */
package uk.renledor.vppf.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import uk.renledor.vppf.init.VppfModBlockEntities;

/**
 * The manual pulper. A right-click opens the GUI of the block's entity; the pulper works only while
 * its GUI is open.
 */
public class PulperBlockBlock extends Block implements EntityBlock {
	public PulperBlockBlock() {
		super(Block.Properties.of());
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// When the entity at pos is not a MenuProvider, nothing opens, yet SUCCESS is still
		// returned, so the click is consumed either way.
		if (world.getBlockEntity(pos) instanceof MenuProvider _provider)
			entity.openMenu(_provider, pos);
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return VppfModBlockEntities.PULPER_BLOCK.get().create(pos, state);
	}
}
