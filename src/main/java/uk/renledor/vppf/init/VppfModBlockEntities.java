/*
 * Registers the two block entity types under "vppf" and, through @EventBusSubscriber, gives both
 * the item capability by wrapping each entity as a Container. VppfMod registers REGISTRY on the
 * mod bus, and that must happen before any holder's get is called.
 */
package uk.renledor.vppf.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.transfer.item.VanillaContainerWrapper;

import uk.renledor.vppf.block.entity.AutoPulperBlockBlockEntity;
import uk.renledor.vppf.block.entity.PulperBlockBlockEntity;

@EventBusSubscriber
public class VppfModBlockEntities {
   public static final DeferredRegister<BlockEntityType<?>> REGISTRY;
   public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PulperBlockBlockEntity>> PULPER_BLOCK;
   /**
    * Shared by both auto pulper tiers.
    */
   public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AutoPulperBlockBlockEntity>> AUTO_PULPER_BLOCK;

   static {
      REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "vppf");
      PULPER_BLOCK = REGISTRY.register("pulper_block", () -> new BlockEntityType<>(PulperBlockBlockEntity::new));
      // Both auto pulper tiers create entities of this one type, so their slots behave the same.
      AUTO_PULPER_BLOCK = REGISTRY.register("auto_pulper_block", () -> new BlockEntityType<>(AutoPulperBlockBlockEntity::new));
   }

   /**
    * The get calls resolve the holders, so this handler relies on block entity registration having
    * already run.
    */
   @SubscribeEvent
   public static void registerCapabilities(RegisterCapabilitiesEvent event) {
      // The procedures read the slots through this capability; without it they read EMPTY.
      event.registerBlockEntity(Capabilities.Item.BLOCK, PULPER_BLOCK.get(), (blockEntity, side) -> VanillaContainerWrapper.of(blockEntity));
      // side is ignored, so every face, and a null side, gets the same wrapper over all the slots.
      event.registerBlockEntity(Capabilities.Item.BLOCK, AUTO_PULPER_BLOCK.get(), (blockEntity, side) -> VanillaContainerWrapper.of(blockEntity));
   }
}
