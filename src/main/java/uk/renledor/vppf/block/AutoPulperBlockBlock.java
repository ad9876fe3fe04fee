package uk.renledor.vppf.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import uk.renledor.vppf.init.VppfModBlockEntities;
import uk.renledor.vppf.procedures.AutoPulperBlockOnTickUpdateProcedure;

/**
 * The auto pulper, both tiers. Placing it schedules its first tick; each tick runs the procedure and
 * schedules the next one tickInterval game ticks later. A right-click opens its GUI, as on the pulper.
 */
public class AutoPulperBlockBlock extends PulperBlockBlock {
	/**
	 * Set by the procedure: true while a redstone signal reaches the block.
	 */
	public static final BooleanProperty POWERED = BooleanProperty.create("powered");
	private final int tickInterval;

	public AutoPulperBlockBlock(int tickInterval) {
		this.tickInterval = tickInterval;
		this.registerDefaultState(this.defaultBlockState().setValue(POWERED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(POWERED);
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		world.scheduleTick(pos, this, tickInterval);
	}

	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos) {
		AutoPulperBlockOnTickUpdateProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		world.scheduleTick(pos, this, tickInterval);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return VppfModBlockEntities.AUTO_PULPER_BLOCK.get().create(pos, state);
	}
}
