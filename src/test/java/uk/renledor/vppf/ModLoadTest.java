/*
 * Checks the creative tab that loading the mod registers; the server is built only for that side
 * effect. Items are compared as strings in a list, so both their order and their count are fixed.
 */
package uk.renledor.vppf;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;

import org.junit.jupiter.api.Test;

import uk.renledor.vppf.init.VppfModBlocks;

class ModLoadTest {
	@Test
	void creativeTabListsTheModsContentInOrder() throws Exception {
		new MinecraftServer();
		// An unknown id gives null, so a missing tab fails with a NullPointerException on the next
		// line.
		CreativeModeTab tab = Registries.CREATIVE_MODE_TAB.getValue(Identifier.parse("vppf:pulp_faction"));
		assertEquals(List.of("1 vppf:stone_rubble", "1 vppf:copper_rubble", "1 vppf:iron_rubble", "1 vppf:gold_rubble", "1 vppf:diamond_rubble", "1 vppf:netherite_rubble", "1 vppf:pulper_block", "1 vppf:auto_pulper_block", "1 vppf:auto_pulper_tier_two_block"), tab.getDisplayItems().stream().map(String::valueOf).toList());
		assertSame(VppfModBlocks.PULPER_BLOCK.get().asItem(), tab.getIconItem().getItem());
		assertEquals("Pulp Faction", tab.getDisplayName().getString());
	}
}
