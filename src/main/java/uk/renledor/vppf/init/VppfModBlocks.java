/*
 * Registers the pulper and the two auto pulper tiers under "vppf"; VppfModItems reuses each
 * holder's id for the matching item.
 */
package uk.renledor.vppf.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import uk.renledor.vppf.block.AutoPulperBlockBlock;
import uk.renledor.vppf.block.PulperBlockBlock;

public class VppfModBlocks {
   public static final DeferredRegister<Block> REGISTRY;
   public static final DeferredHolder<Block, Block> PULPER_BLOCK;
   public static final DeferredHolder<Block, Block> AUTO_PULPER_BLOCK;
   public static final DeferredHolder<Block, Block> AUTO_PULPER_TIER_TWO_BLOCK;

   static {
      REGISTRY = DeferredRegister.create(Registries.BLOCK, "vppf");
      PULPER_BLOCK = REGISTRY.register("pulper_block", PulperBlockBlock::new);
      // The two auto pulper tiers differ only in how many game ticks pass between their runs.
      AUTO_PULPER_BLOCK = REGISTRY.register("auto_pulper_block", () -> new AutoPulperBlockBlock(40));
      // With 40 against 20, tier two runs twice as often: its first run comes 20 ticks after
      // placement instead of 40, as AutoPulperTest checks.
      AUTO_PULPER_TIER_TWO_BLOCK = REGISTRY.register("auto_pulper_tier_two_block", () -> new AutoPulperBlockBlock(20));
   }
}
