/*
 * A plain Item that adds nothing and passes its properties straight to Item.
 */
package sheridan.gunscraft.items;

import net.minecraft.world.item.Item;

/**
 * The base of the mod's plain items: cash and the ammo boxes.
 */
public class BaseItem extends Item {
    public BaseItem(Item.Properties properties) {
        super(properties);
    }
}
