/*
 * Declares the mod's creative inventory tab through a deferred register, showing the pulper block
 * as its icon and listing the mod's items in a fixed order. The icon and the entry lambda run only
 * when the tab is built or filled. The block and item holders are therefore read at that time and
 * not when this class loads.
 */
package uk.renledor.vppf.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class VppfModTabs {
   public static final DeferredRegister<CreativeModeTab> REGISTRY;
   public static final DeferredHolder<CreativeModeTab, CreativeModeTab> PULP_FACTION;

   static {
      REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "vppf");
      PULP_FACTION = REGISTRY.register("pulp_faction", () -> CreativeModeTab.builder().title(Component.translatable("item_group.vppf.pulp_faction")).icon(() -> new ItemStack(VppfModBlocks.PULPER_BLOCK.get())).displayItems((parameters, tabData) -> {
         // Entries appear in this order: rubble from stone through netherite, then the three
         // pulper blocks from manual to tier two.
         tabData.accept(VppfModItems.STONE_RUBBLE.get());
         tabData.accept(VppfModItems.COPPER_RUBBLE.get());
         tabData.accept(VppfModItems.IRON_RUBBLE.get());
         tabData.accept(VppfModItems.GOLD_RUBBLE.get());
         tabData.accept(VppfModItems.DIAMOND_RUBBLE.get());
         tabData.accept(VppfModItems.NETHERITE_RUBBLE.get());
         tabData.accept(VppfModBlocks.PULPER_BLOCK.get().asItem());
         tabData.accept(VppfModBlocks.AUTO_PULPER_BLOCK.get().asItem());
         tabData.accept(VppfModBlocks.AUTO_PULPER_TIER_TWO_BLOCK.get().asItem());
      }).build());
   }
}
