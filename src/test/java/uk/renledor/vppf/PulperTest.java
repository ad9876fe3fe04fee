/*
 * Runs the pulper block on the stub server: open() builds a new server and player, puts a chosen
 * block under the pulper, right-clicks the pulper and fills its input and output slots. tick()
 * then advances the server, and contents() prints both slots as "input -> output" for comparison.
 * Because open() replaces server, level and player, each call starts a clean world and the fields
 * refer to the last one opened. The mod is loaded once, for the client side, before any test.
 */
package uk.renledor.vppf;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.*;

import uk.renledor.vppf.client.gui.PulperGUIScreen;
import uk.renledor.vppf.init.*;
import uk.renledor.vppf.network.VppfModVariables;

class PulperTest {
	/**
	 * Heat blocks go at y 63 below it, and items dropped on closing appear one block above, at y
	 * 65.
	 */
	static final BlockPos POS = new BlockPos(0, 64, 0);
	MinecraftServer server;
	ServerLevel level;
	Player player;

	@BeforeAll
	static void loadMod() throws Exception {
		ModLoader.load(Dist.CLIENT);
	}

	// Places a pulper on the given block, right-clicks it and puts the stacks into its slots.
	Map<Integer, Slot> open(Block below, ItemStack input, ItemStack output) throws Exception {
		server = new MinecraftServer();
		level = server.overworld();
		player = server.addPlayer();
		level.setBlock(POS.relative(Direction.DOWN), below.defaultBlockState(), 3);
		level.setBlock(POS, VppfModBlocks.PULPER_BLOCK.get().defaultBlockState(), 3);
		// Right-clicking with no item opens the pulper menu; its slots are then reached by index
		// through the mod's MenuAccessor, 0 for input and 1 for output.
		level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(POS));
		Map<Integer, Slot> slots = ((VppfModMenus.MenuAccessor) player.containerMenu).getSlots();
		slots.get(0).set(input);
		slots.get(1).set(output);
		return slots;
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	String contents(Map<Integer, Slot> slots) {
		return slots.get(0).getItem() + " -> " + slots.get(1).getItem();
	}

	@Test
	void openPulperTurnsOneInputIntoRubbleFasterOverHeat() throws Exception {
		// Exact ticks per item by the block below: with a campfire, 25 ticks leave 3 cobblestone
		// and the 26th turns one into stone rubble, with guitick back to 0.
		for (Map.Entry<Block, Integer> heat : Map.of(Blocks.AIR, 51, Blocks.CAMPFIRE, 26, Blocks.SOUL_CAMPFIRE, 14, Blocks.LAVA, 10, Blocks.LAVA_CAULDRON, 10).entrySet()) {
			Map<Integer, Slot> slots = open(heat.getKey(), new ItemStack(Items.COBBLESTONE, 3), ItemStack.EMPTY);
			tick(heat.getValue() - 1);
			assertEquals("3 minecraft:cobblestone -> 0 minecraft:air", contents(slots));
			tick(1);
			assertEquals("2 minecraft:cobblestone -> 1 vppf:stone_rubble", contents(slots));
			assertEquals(0, player.getData(VppfModVariables.PLAYER_VARIABLES).guitick);
		}
	}

	@Test
	void nothingIsMadeWithoutARecipeOrRoomInTheOutput() throws Exception {
		ItemStack cobblestone = new ItemStack(Items.COBBLESTONE, 3);
		// The cases are iron rubble with no recipe, a full 64 stone rubble output, and an output
		// holding another item; stacks are copied because one cobblestone stack serves two cases.
		for (ItemStack[] stacks : new ItemStack[][] {{new ItemStack(VppfModItems.IRON_RUBBLE.get(), 3), ItemStack.EMPTY}, {cobblestone, new ItemStack(VppfModItems.STONE_RUBBLE.get(), 64)}, {cobblestone, new ItemStack(VppfModItems.IRON_RUBBLE.get(), 5)}}) {
			Map<Integer, Slot> slots = open(Blocks.AIR, stacks[0].copy(), stacks[1].copy());
			String before = contents(slots);
			tick(51);
			assertEquals(before, contents(slots));
			assertEquals(0, player.getData(VppfModVariables.PLAYER_VARIABLES).guitick);
		}
	}

	@Test
	void aRecipeMakesNothingFromLessThanItsCostAndOnlyConsumesWithoutOutputs() throws Exception {
		Map<Integer, Slot> slots = open(Blocks.AIR, new ItemStack(VppfModItems.IRON_RUBBLE.get(), 2), ItemStack.EMPTY);
		// Added after open(), since open() builds a new server whose recipe map would not hold it.
		PulpRecipeTest.addRubbleRecipe(level.recipeAccess().recipeMap(), List.of(new ItemStackTemplate(Items.IRON_ORE, 1)), 3);
		tick(51);
		assertEquals("2 vppf:iron_rubble -> 0 minecraft:air", contents(slots));
		// This open() starts a new server, so the cost-3 recipe is gone before the cost-1 one is
		// added.
		slots = open(Blocks.AIR, new ItemStack(VppfModItems.IRON_RUBBLE.get(), 2), ItemStack.EMPTY);
		PulpRecipeTest.addRubbleRecipe(level.recipeAccess().recipeMap(), List.of(), 1);
		tick(51);
		assertEquals("1 vppf:iron_rubble -> 0 minecraft:air", contents(slots));
	}

	@Test
	void closingEmptiesBothSlotsAndDropsTheirItemsOneBlockAbove() throws Exception {
		Map<Integer, Slot> slots = open(Blocks.AIR, new ItemStack(Items.IRON_ORE, 5), new ItemStack(VppfModItems.IRON_RUBBLE.get(), 2));
		player.closeContainer();
		assertEquals("0 minecraft:air -> 0 minecraft:air", contents(slots));
		assertEquals(List.of("5 minecraft:iron_ore at 0.0,65.0,0.0", "2 vppf:iron_rubble at 0.0,65.0,0.0"), level.getAllEntities().stream().map(entity -> ((ItemEntity) entity).getItem() + " at " + entity.getX() + "," + entity.getY() + "," + entity.getZ()).toList());
	}

	@Test
	void automationMayTakeFromNeitherSlot() throws Exception {
		open(Blocks.AIR, new ItemStack(Items.IRON_ORE), new ItemStack(VppfModItems.IRON_RUBBLE.get()));
		// Only the face below is tried, and neither the input nor the output may be pulled out
		// through it.
		WorldlyContainer pulper = (WorldlyContainer) level.getBlockEntity(POS);
		assertFalse(pulper.canTakeItemThroughFace(0, pulper.getItem(0), Direction.DOWN));
		assertFalse(pulper.canTakeItemThroughFace(1, pulper.getItem(1), Direction.DOWN));
	}

	@Test
	void screenDrawsItsTextureAndTitle() throws Exception {
		open(Blocks.AIR, ItemStack.EMPTY, ItemStack.EMPTY);
		GuiGraphics graphics = new GuiGraphics();
		// assertInstanceOf returns the screen already cast, so render runs on it; the expected
		// list has the background first, then the title.
		assertInstanceOf(PulperGUIScreen.class, Minecraft.getInstance().screen).render(graphics, 0, 0, 0);
		assertEquals(List.of("vppf:textures/screens/pulper_gui.png 176x166 at 0,0", "Pulper"), graphics.drawn);
	}
}
