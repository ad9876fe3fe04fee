/*
 * Holds the pulper's stacks in a list read through getItems and opens PulperGUIMenu from its own
 * position, as the auto pulper's entity does. As a WorldlyContainer it also answers whether
 * automation may take items, and it hands that decision to a procedure.
 */
package uk.renledor.vppf.block.entity;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import uk.renledor.vppf.init.VppfModBlockEntities;
import uk.renledor.vppf.procedures.PulperBlockInventorySlotAutomationTakeConditionProcedure;
import uk.renledor.vppf.world.inventory.PulperGUIMenu;

/**
 * The pulper's two slots: 0 is the input, 1 the output. Automation may not take from either.
 */
public class PulperBlockBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {
	/**
	 * Size 2 fixes the valid slots to 0 and 1; each slot starts as EMPTY, never null.
	 */
	private final NonNullList<ItemStack> stacks = NonNullList.withSize(2, ItemStack.EMPTY);

	public PulperBlockBlockEntity(BlockPos position, BlockState state) {
		super(VppfModBlockEntities.PULPER_BLOCK.get(), position, state);
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return this.stacks;
	}

	@Override
	protected Component getDefaultName() {
		return Component.translatable("block.vppf.pulper_block");
	}

	@Override
	protected AbstractContainerMenu createMenu(int id, Inventory inventory) {
		// PulperGUIMenu reads this position back and keeps x, y and z for the tick and close
		// procedures.
		return new PulperGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		// index, stack and direction are ignored, because the procedure takes no arguments, so
		// every slot and face gets the same answer.
		return PulperBlockInventorySlotAutomationTakeConditionProcedure.execute();
	}
}
