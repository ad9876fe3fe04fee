// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

/**
 * Plain blocks, without the game's block classes or states.
 */
public class Blocks {
	public static final Block AIR = new Block(Block.Properties.of());
	public static final Block CAMPFIRE = new Block(Block.Properties.of());
	public static final Block SOUL_CAMPFIRE = new Block(Block.Properties.of());
	public static final Block LAVA = new Block(Block.Properties.of());
	public static final Block LAVA_CAULDRON = new Block(Block.Properties.of());
	public static final Block REDSTONE_BLOCK = new Block(Block.Properties.of());
}
