/*
 * Item subclass with no extra logic; the constructor only forwards properties.
 */
package uk.renledor.vppf.item;

import net.minecraft.world.item.Item;

public class IronRubbleItem extends Item {
   public IronRubbleItem(Item.Properties properties) {
      super(properties);
   }
}
