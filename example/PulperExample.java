// The README's start command: a short single-player session through the host's stand-in (stubs/). Every
// step of the mod runs through the mod's own classes.
import mezz.jei.library.JeiRunner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

import uk.renledor.vppf.block.AutoPulperBlockBlock;
import uk.renledor.vppf.init.*;

/**
 * Runs one session in order on a single server and level: join, a manual pulper on a campfire, an
 * auto pulper by redstone, the JEI listing, then logout.
 */
public class PulperExample {
	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = server.overworld();
		Player player = server.addPlayer();
		System.out.println("Joined; the client holds " + VppfModRecipeTypes.recipes.values().size() + " recipes");

		BlockPos pulper = new BlockPos(0, 64, 0);
		// The campfire sits at y=63, directly under the pulper at y=64; flag 3 is the usual
		// update-and-notify flag for setBlock.
		level.setBlock(pulper.relative(Direction.DOWN), Blocks.CAMPFIRE.defaultBlockState(), 3);
		level.setBlock(pulper, VppfModBlocks.PULPER_BLOCK.get().defaultBlockState(), 3);
		// Calling useWithoutItem on the state reaches PulperBlockBlock.useWithoutItem, which opens
		// the block entity's menu as the player's containerMenu and puts its screen on
		// Minecraft.getInstance().screen.
		level.getBlockState(pulper).useWithoutItem(level, player, new BlockHitResult(pulper));
		GuiGraphics graphics = new GuiGraphics();
		Minecraft.getInstance().screen.render(graphics, 0, 0, 0);
		System.out.println("Right-clicked a pulper on a campfire: " + Minecraft.getInstance().screen.getClass().getSimpleName() + " drew " + graphics.drawn);
		// The block entity is the container that the menu's slots wrap, so reading it directly
		// shows progress without going through the menu.
		Container slots = (Container) level.getBlockEntity(pulper);
		((VppfModMenus.MenuAccessor) player.containerMenu).getSlots().get(0).set(new ItemStack(Items.COBBLESTONE, 3));
		// The menu must stay open here, because the manual pulper advances only through
		// PulperGUIMenu's player-tick handler; the loop has no cap and stops only once slot 1
		// holds something.
		int ticks = 0;
		for (; slots.getItem(1).isEmpty(); ticks++)
			server.tickServer();
		System.out.println("After " + ticks + " ticks: input " + slots.getItem(0) + ", output " + slots.getItem(1));
		// Closing runs PulperGUIMenu.removed and so the close procedure; the loop then casts each
		// entity in the level to ItemEntity and prints its stack and height.
		player.closeContainer();
		for (Entity entity : level.getAllEntities())
			System.out.println("Closed; dropped " + ((ItemEntity) entity).getItem() + " at y=" + entity.getY());

		BlockPos auto = new BlockPos(10, 64, 0);
		level.setBlock(auto, VppfModBlocks.AUTO_PULPER_BLOCK.get().defaultBlockState(), 3);
		// The redstone block at x=11 is the east neighbour; the auto pulper's procedure sets
		// POWERED on its scheduled runs.
		level.setBlock(auto.relative(Direction.EAST), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		slots = (Container) level.getBlockEntity(auto);
		// The 4 iron ore go straight into input slot 0; no player or menu is needed, since the
		// block runs from scheduled ticks.
		slots.setItem(0, new ItemStack(Items.IRON_ORE, 4));
		// 80 ticks is two runs of the 40-tick tier, at ticks 40 and 80; AutoPulperTest expects
		// powered=true, 2 ore and 2 iron_rubble after them.
		for (int i = 0; i < 80; i++)
			server.tickServer();
		System.out.println("Auto pulper by a redstone block, 80 ticks: powered=" + level.getBlockState(auto).getValue(AutoPulperBlockBlock.POWERED) + ", input " + slots.getItem(0) + ", output " + slots.getItem(1));

		JeiRunner jei = new JeiRunner();
		// Each category's recipe list and catalysts are looked up by that category's recipe type.
		jei.categories.forEach(category -> System.out.println("JEI category " + category.getRecipeType().getUid() + ": " + jei.recipes.get(category.getRecipeType()).size() + " recipes, catalysts " + jei.catalysts.get(category.getRecipeType())));
		jei.info.forEach(info -> System.out.println("JEI info " + info.ingredients() + ": " + info.texts()));
		// The player is removed before the last print, so it shows the client recipe map as it
		// stands after logout.
		server.removePlayer(player);
		System.out.println("Logged out; client recipes: " + VppfModRecipeTypes.recipes);
	}
}
