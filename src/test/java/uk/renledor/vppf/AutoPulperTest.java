/*
 * Tests the auto pulper end to end on a fresh server for each case: place sets the block with a
 * redstone block beside it and fills both slots, and afterTicks advances the server and reports
 * "powered input -> output". The mod is loaded once for the client dist, so right-clicks open real
 * screens. The cases cover the timing of both tiers, loss of power, a missing recipe or a blocked
 * output, recipe cost, and the screen.
 */
package uk.renledor.vppf;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.*;

import uk.renledor.vppf.block.AutoPulperBlockBlock;
import uk.renledor.vppf.client.gui.AutoPulperGUIScreen;
import uk.renledor.vppf.init.*;

class AutoPulperTest {
	/**
	 * NEXT is the east neighbour, x+1, where the redstone block goes.
	 */
	static final BlockPos POS = new BlockPos(0, 64, 0), NEXT = new BlockPos(1, 64, 0);
	MinecraftServer server;
	ServerLevel level;
	Container slots;

	@BeforeAll
	static void loadMod() throws Exception {
		ModLoader.load(Dist.CLIENT);
	}

	// Places the block with a redstone block beside it and fills its slots.
	void place(Block block, ItemStack input, ItemStack output) throws Exception {
		// A new server on every call, so nothing carries over between tests or loop rounds.
		server = new MinecraftServer();
		level = server.overworld();
		level.setBlock(POS, block.defaultBlockState(), 3);
		level.setBlock(NEXT, Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		slots = (Container) level.getBlockEntity(POS);
		slots.setItem(0, input);
		slots.setItem(1, output);
	}

	String afterTicks(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
		// An ItemStack prints as count and id, as in "4 minecraft:iron_ore"; an empty stack prints
		// as "0 minecraft:air".
		return level.getBlockState(POS).getValue(AutoPulperBlockBlock.POWERED) + " " + slots.getItem(0) + " -> " + slots.getItem(1);
	}

	@Test
	void poweredItProcessesOneInputEachTickAndUnpoweredNone() throws Exception {
		place(VppfModBlocks.AUTO_PULPER_BLOCK.get(), new ItemStack(Items.IRON_ORE, 4), ItemStack.EMPTY);
		// Placement schedules the first run 40 ticks later; after 39 ticks nothing has run, and
		// POWERED still holds its default false.
		assertEquals("false 4 minecraft:iron_ore -> 0 minecraft:air", afterTicks(39));
		// Tick 40 is the first run: it sees power, sets POWERED, and turns one ore into one
		// rubble.
		assertEquals("true 3 minecraft:iron_ore -> 1 vppf:iron_rubble", afterTicks(1));
		assertEquals("true 2 minecraft:iron_ore -> 2 vppf:iron_rubble", afterTicks(40));
		// Without the redstone, the run at tick 120 sets POWERED false and converts nothing.
		level.setBlock(NEXT, Blocks.AIR.defaultBlockState(), 3);
		assertEquals("false 2 minecraft:iron_ore -> 2 vppf:iron_rubble", afterTicks(40));
	}

	@Test
	void tierTwoTicksTwiceAsOften() throws Exception {
		place(VppfModBlocks.AUTO_PULPER_TIER_TWO_BLOCK.get(), new ItemStack(Items.IRON_ORE, 4), ItemStack.EMPTY);
		// The 20-tick tier: its first run falls on tick 20 and its second on tick 40.
		assertEquals("false 4 minecraft:iron_ore -> 0 minecraft:air", afterTicks(19));
		assertEquals("true 3 minecraft:iron_ore -> 1 vppf:iron_rubble", afterTicks(1));
		assertEquals("true 2 minecraft:iron_ore -> 2 vppf:iron_rubble", afterTicks(20));
	}

	@Test
	void nothingIsMadeWithoutARecipeOrRoomInTheOutput() throws Exception {
		ItemStack ore = new ItemStack(Items.IRON_ORE, 4);
		// Three cases: rubble as input with no recipe added, an output already holding 64 iron
		// rubble, and an output holding stone rubble; after the tick-40 run only POWERED changes.
		for (ItemStack[] stacks : new ItemStack[][] {{new ItemStack(VppfModItems.IRON_RUBBLE.get(), 3), ItemStack.EMPTY}, {ore, new ItemStack(VppfModItems.IRON_RUBBLE.get(), 64)}, {ore, new ItemStack(VppfModItems.STONE_RUBBLE.get(), 5)}}) {
			// The copies keep the array's stacks, which also build the expected string, untouched
			// by the block.
			place(VppfModBlocks.AUTO_PULPER_BLOCK.get(), stacks[0].copy(), stacks[1].copy());
			assertEquals("true " + stacks[0] + " -> " + stacks[1], afterTicks(40));
		}
	}

	@Test
	void aRecipeMakesNothingFromLessThanItsCostAndOnlyConsumesWithoutOutputs() throws Exception {
		place(VppfModBlocks.AUTO_PULPER_BLOCK.get(), new ItemStack(VppfModItems.IRON_RUBBLE.get(), 2), ItemStack.EMPTY);
		// With two rubble and a recipe given one iron ore output and 3 as its last argument, the
		// run changes neither slot.
		PulpRecipeTest.addRubbleRecipe(level.recipeAccess().recipeMap(), List.of(new ItemStackTemplate(Items.IRON_ORE, 1)), 3);
		assertEquals("true 2 vppf:iron_rubble -> 0 minecraft:air", afterTicks(40));
		// A fresh server here means the first added recipe is gone; with no outputs and 1, one
		// rubble is taken and the output stays empty.
		place(VppfModBlocks.AUTO_PULPER_BLOCK.get(), new ItemStack(VppfModItems.IRON_RUBBLE.get(), 2), ItemStack.EMPTY);
		PulpRecipeTest.addRubbleRecipe(level.recipeAccess().recipeMap(), List.of(), 1);
		assertEquals("true 1 vppf:iron_rubble -> 0 minecraft:air", afterTicks(40));
	}

	@Test
	void rightClickOpensTheScreenOverTheBlocksSlots() throws Exception {
		for (Block block : List.of(VppfModBlocks.AUTO_PULPER_BLOCK.get(), VppfModBlocks.AUTO_PULPER_TIER_TWO_BLOCK.get())) {
			place(block, new ItemStack(Items.GOLD_ORE), ItemStack.EMPTY);
			Player player = server.addPlayer();
			level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(POS));
			// assertSame checks that menu slot 0 wraps this very block entity for both tiers.
			assertSame(slots, ((VppfModMenus.MenuAccessor) player.containerMenu).getSlots().get(0).container);
			GuiGraphics graphics = new GuiGraphics();
			assertInstanceOf(AutoPulperGUIScreen.class, Minecraft.getInstance().screen).render(graphics, 0, 0, 0);
			// The screen draws the full 176x166 background at 0,0 first, then the title.
			assertEquals(List.of("vppf:textures/screens/auto_pulper_gui.png 176x166 at 0,0", "Auto Pulper"), graphics.drawn);
		}
	}
}
