// Stand-in for Minecraft's Player. Client and server share this one player: opening a
// menu makes the server's menu and, through the menu type, the client's menu with its screen.
package net.minecraft.world.entity.player;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class Player extends Entity {
	private final Inventory inventory = new Inventory(this);
	private int containerCounter;
	public AbstractContainerMenu containerMenu;

	public Player(Level level) {
		super(level, 0, 0, 0);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void openMenu(MenuProvider provider, BlockPos pos) {
		if (containerMenu != null)
			closeContainer();
		containerMenu = provider.createMenu(++containerCounter, inventory, this);
		AbstractContainerMenu clientMenu = containerMenu.getType().create(containerCounter, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
		Minecraft.getInstance().screen = RegisterMenuScreensEvent.createScreen(clientMenu, inventory, provider.getDisplayName());
	}

	public void closeContainer() {
		containerMenu.removed(this);
		containerMenu = null;
		Minecraft.getInstance().screen = null;
	}
}
