/*
 * Registers six rubble items and one BlockItem per block under "vppf". The block items read
 * VppfModBlocks holders; each get sits inside a supplier, so the blocks must be registered before
 * the item registry fills. Iron rubble is the output that the auto pulper tests expect from iron
 * ore.
 */
package uk.renledor.vppf.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import uk.renledor.vppf.item.CopperRubbleItem;
import uk.renledor.vppf.item.DiamondRubbleItem;
import uk.renledor.vppf.item.GoldRubbleItem;
import uk.renledor.vppf.item.IronRubbleItem;
import uk.renledor.vppf.item.NetheriteRubbleItem;
import uk.renledor.vppf.item.StoneRubbleItem;

public class VppfModItems {
   public static final DeferredRegister<Item> REGISTRY;
   public static final DeferredHolder<Item, Item> STONE_RUBBLE;
   public static final DeferredHolder<Item, Item> COPPER_RUBBLE;
   public static final DeferredHolder<Item, Item> IRON_RUBBLE;
   public static final DeferredHolder<Item, Item> GOLD_RUBBLE;
   public static final DeferredHolder<Item, Item> DIAMOND_RUBBLE;
   public static final DeferredHolder<Item, Item> NETHERITE_RUBBLE;
   public static final DeferredHolder<Item, Item> PULPER_BLOCK;
   public static final DeferredHolder<Item, Item> AUTO_PULPER_BLOCK;
   public static final DeferredHolder<Item, Item> AUTO_PULPER_TIER_TWO_BLOCK;

   static {
      REGISTRY = DeferredRegister.create(Registries.ITEM, "vppf");
      // Each rubble kind has its own item class, all built with default properties.
      STONE_RUBBLE = REGISTRY.register("stone_rubble", () -> new StoneRubbleItem(new Item.Properties()));
      COPPER_RUBBLE = REGISTRY.register("copper_rubble", () -> new CopperRubbleItem(new Item.Properties()));
      IRON_RUBBLE = REGISTRY.register("iron_rubble", () -> new IronRubbleItem(new Item.Properties()));
      GOLD_RUBBLE = REGISTRY.register("gold_rubble", () -> new GoldRubbleItem(new Item.Properties()));
      DIAMOND_RUBBLE = REGISTRY.register("diamond_rubble", () -> new DiamondRubbleItem(new Item.Properties()));
      NETHERITE_RUBBLE = REGISTRY.register("netherite_rubble", () -> new NetheriteRubbleItem(new Item.Properties()));
      // Each block gets its item form under the block's own id, so Block.asItem finds it.
      PULPER_BLOCK = block(VppfModBlocks.PULPER_BLOCK);
      // Each of these calls keeps the block holder's path, so the item id matches the block id
      // exactly.
      AUTO_PULPER_BLOCK = block(VppfModBlocks.AUTO_PULPER_BLOCK);
      AUTO_PULPER_TIER_TWO_BLOCK = block(VppfModBlocks.AUTO_PULPER_TIER_TWO_BLOCK);
   }

   private static DeferredHolder<Item, Item> block(DeferredHolder<Block, Block> block) {
      // getId works before the block exists, because a holder knows its id from registration;
      // block.get waits in the supplier. Example: vppf:auto_pulper_block gives path
      // auto_pulper_block, so the item is vppf:auto_pulper_block. The ids line up only because
      // both registers use the "vppf" namespace.
      return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
   }
}
