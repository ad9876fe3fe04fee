// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.core.Holder;

public class Fluid implements Holder<Fluid> {
	public Fluid value() {
		return this;
	}
}
