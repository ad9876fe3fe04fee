package uk.renledor.vppf;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import uk.renledor.vppf.init.VppfModBlockEntities;
import uk.renledor.vppf.init.VppfModBlocks;
import uk.renledor.vppf.init.VppfModItems;
import uk.renledor.vppf.init.VppfModMenus;
import uk.renledor.vppf.init.VppfModTabs;
import uk.renledor.vppf.network.VppfModVariables;

/**
 * The mod's start: hands its registers to the mod's event bus. Recipe types register themselves on
 * FMLConstructModEvent (see VppfModRecipeTypes).
 */
@Mod("vppf")
public class VppfMod {
	public VppfMod(IEventBus modEventBus) {
		VppfModBlocks.REGISTRY.register(modEventBus);
		VppfModItems.REGISTRY.register(modEventBus);
		VppfModBlockEntities.REGISTRY.register(modEventBus);
		VppfModMenus.REGISTRY.register(modEventBus);
		VppfModTabs.REGISTRY.register(modEventBus);
		VppfModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}
}
