/*
 * Item subclass with no added behaviour; the constructor simply forwards properties.
 */
package uk.renledor.vppf.item;

import net.minecraft.world.item.Item;

public class StoneRubbleItem extends Item {
   public StoneRubbleItem(Item.Properties properties) {
      super(properties);
   }
}
