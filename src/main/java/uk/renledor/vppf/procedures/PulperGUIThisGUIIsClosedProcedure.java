/*
 * Runs when the pulper screen closes and returns the machine's contents to the world. It reads
 * slot 0 (input) and slot 1 (output) from the item capability of the block at the given position
 * and copies both. It then empties the first two slots of the player's open menu. On the server it
 * spawns each copy as an item entity one block above the position.
 */
package uk.renledor.vppf.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.item.ItemUtil;

import uk.renledor.vppf.init.VppfModMenus;

public class PulperGUIThisGUIIsClosedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// With no entity the method returns before anything is read, cleared or dropped.
		if (entity == null)
			return;
		ItemStack DropInPut = ItemStack.EMPTY;
		ItemStack DropOutput = ItemStack.EMPTY;
		// The copy gives an independent stack, so clearing the slots below does not change what is
		// dropped.
		DropInPut = (new Object() {
			public ItemStack getItemInSlot(LevelAccessor level, BlockPos pos, int slot) {
				ItemStack _retval = ItemStack.EMPTY;
				// The capability lookup needs the level extension; otherwise, or when no handler
				// exists at the position, the result is an empty stack.
				if (level instanceof ILevelExtension _ext) {
					ResourceHandler<ItemResource> _itemHandlerToDrop = _ext.getCapability(Capabilities.Item.BLOCK, pos, null);
					if (_itemHandlerToDrop != null)
						_retval = ItemUtil.getStack(_itemHandlerToDrop, slot);
				}
				return _retval;
			}
		}.getItemInSlot(world, BlockPos.containing(x, y, z), 0).copy());
		DropOutput = (new Object() {
			public ItemStack getItemInSlot(LevelAccessor level, BlockPos pos, int slot) {
				ItemStack _retval = ItemStack.EMPTY;
				if (level instanceof ILevelExtension _ext) {
					ResourceHandler<ItemResource> _itemHandlerToDrop = _ext.getCapability(Capabilities.Item.BLOCK, pos, null);
					if (_itemHandlerToDrop != null)
						_retval = ItemUtil.getStack(_itemHandlerToDrop, slot);
				}
				return _retval;
			}
		}.getItemInSlot(world, BlockPos.containing(x, y, z), 1).copy());
		if (entity instanceof Player _player && _player.containerMenu instanceof VppfModMenus.MenuAccessor _menu) {
			// An air stack counts as empty even with a count of 1, so setting it clears the slot.
			ItemStack _setstack = new ItemStack(Blocks.AIR);
			_setstack.setCount(1);
			_menu.getSlots().get(0).set(_setstack);
			ItemStack _setstack1 = new ItemStack(Blocks.AIR);
			_setstack1.setCount(1);
			_menu.getSlots().get(1).set(_setstack1);
			// Sends the changed slot contents to the client so the screen shows them as empty.
			_player.containerMenu.broadcastChanges();
		}
		// Drops happen only on the server, where entities are authoritative.
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, (y + 1), z, DropInPut);
			// Waits 10 ticks before the dropped stack can be picked up.
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, (y + 1), z, DropOutput);
			entityToSpawn.setPickUpDelay(10);
			_level.addFreshEntity(entityToSpawn);
		}
	}
}
