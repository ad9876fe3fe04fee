/*
 * Adds no behaviour to Item; the constructor passes the properties through.
 */
package uk.renledor.vppf.item;

import net.minecraft.world.item.Item;

public class NetheriteRubbleItem extends Item {
   public NetheriteRubbleItem(Item.Properties properties) {
      super(properties);
   }
}
