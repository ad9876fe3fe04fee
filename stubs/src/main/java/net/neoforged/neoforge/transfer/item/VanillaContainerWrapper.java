// Stand-in for NeoForge's VanillaContainerWrapper.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.Container;
import net.neoforged.neoforge.transfer.ResourceHandler;

public final class VanillaContainerWrapper {
	public static ResourceHandler<ItemResource> of(Container container) {
		return new ResourceHandler<>() {
			public ItemResource getResource(int index) {
				return ItemResource.of(container.getItem(index));
			}

			public int getAmountAsInt(int index) {
				return container.getItem(index).getCount();
			}
		};
	}
}
