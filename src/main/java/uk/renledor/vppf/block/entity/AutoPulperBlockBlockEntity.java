/*
 * Keeps the auto pulper's stacks in a list that BaseContainerBlockEntity reads through getItems.
 * It builds AutoPulperGUIMenu by writing this entity's position into a fresh buffer, which the
 * menu's constructor reads back.
 */
package uk.renledor.vppf.block.entity;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import uk.renledor.vppf.init.VppfModBlockEntities;
import uk.renledor.vppf.world.inventory.AutoPulperGUIMenu;

/**
 * The auto pulper's two slots, for both tiers: 0 is the input, 1 the output.
 */
public class AutoPulperBlockBlockEntity extends BaseContainerBlockEntity {
	/**
	 * Size 2 fixes the valid slots to 0 and 1; each slot starts as EMPTY, never null.
	 */
	private final NonNullList<ItemStack> stacks = NonNullList.withSize(2, ItemStack.EMPTY);

	public AutoPulperBlockBlockEntity(BlockPos position, BlockState state) {
		super(VppfModBlockEntities.AUTO_PULPER_BLOCK.get(), position, state);
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return this.stacks;
	}

	@Override
	protected Component getDefaultName() {
		// Used as the title when no custom name is set; the test expects it to be drawn as "Auto
		// Pulper".
		return Component.translatable("block.vppf.auto_pulper_block");
	}

	@Override
	protected AbstractContainerMenu createMenu(int id, Inventory inventory) {
		// The buffer carries only the position; the menu looks the container up again in the
		// player's level.
		return new AutoPulperGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}
}
