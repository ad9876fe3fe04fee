package uk.renledor.vppf.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import uk.renledor.vppf.init.VppfModMenus;

/**
 * The Auto Pulper GUI, for both tiers: the block's input and output slots, then the player's
 * inventory. The block works on its own ticks, so this menu only shows the slots.
 */
public class AutoPulperGUIMenu extends AbstractContainerMenu implements VppfModMenus.MenuAccessor {
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public AutoPulperGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(VppfModMenus.AUTO_PULPER_GUI.get(), id);
		BlockPos pos = extraData.readBlockPos();
		Container _container = (Container) inv.player.level().getBlockEntity(pos);
		this.customSlots.put(0, this.addSlot(new Slot(_container, 0, 79, 17)));
		this.customSlots.put(1, this.addSlot(new Slot(_container, 1, 79, 53)));
		for (int si = 0; si < 36; ++si)
			this.addSlot(new Slot(inv, si, 8 + si % 9 * 18, si < 9 ? 142 : 66 + si / 9 * 18));
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		return customSlots;
	}
}
