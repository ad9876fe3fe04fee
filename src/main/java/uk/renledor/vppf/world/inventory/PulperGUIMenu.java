/*
 * The menu captures world, player and x, y, z when built, and both procedures take these stored
 * fields. The static player-tick handler runs the while-open procedure for any player whose
 * containerMenu is a PulperGUIMenu, and removed runs the close procedure. Work therefore happens
 * only between opening and removal.
 */
package uk.renledor.vppf.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import uk.renledor.vppf.init.VppfModMenus;
import uk.renledor.vppf.procedures.PulperGUIThisGUIIsClosedProcedure;
import uk.renledor.vppf.procedures.PulperGUIWhileThisGUIIsOpenTickProcedure;

/**
 * The Pulper GUI: the pulper's input and output slots at the block position sent with the menu, then
 * the player's inventory. The pulper works each player tick while this menu is open.
 */
@EventBusSubscriber
public class PulperGUIMenu extends AbstractContainerMenu implements VppfModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	public final int x, y, z;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public PulperGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(VppfModMenus.PULPER_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		BlockPos pos = extraData.readBlockPos();
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
		// The cast requires a Container at pos; the slots read and write the block entity's own
		// stacks.
		Container _container = (Container) world.getBlockEntity(pos);
		this.customSlots.put(0, this.addSlot(new Slot(_container, 0, 79, 17)));
		this.customSlots.put(1, this.addSlot(new Slot(_container, 1, 79, 53)));
		// x = 8 + (si % 9) * 18; si 0 to 8 form the hotbar at y=142, and the rest give y = 66 +
		// (si / 9) * 18: si=9 gives 84, si=18 gives 102, si=27 gives 120, si=10 gives x=26.
		for (int si = 0; si < 36; ++si)
			this.addSlot(new Slot(inv, si, 8 + si % 9 * 18, si < 9 ? 142 : 66 + si / 9 * 18));
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		return customSlots;
	}

	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		// The stored fields are used rather than playerIn; super.removed runs first.
		PulperGUIThisGUIIsClosedProcedure.execute(world, x, y, z, entity);
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player entity = event.getEntity();
		if (entity.containerMenu instanceof PulperGUIMenu _menu)
			PulperGUIWhileThisGUIIsOpenTickProcedure.execute(_menu.world, _menu.x, _menu.y, _menu.z, entity);
	}
}
