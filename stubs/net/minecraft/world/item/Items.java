// Stand-in for the game's class Items, holding only what gunscraft calls.
package net.minecraft.world.item;

public class Items {
    /** AIR */
    public static final Item f_41852_ = new Item(new Item.Properties());
    /** The emerald, as the mod's exchange and its comments use it. */
    public static final Item f_42417_ = new Item(new Item.Properties());
    /** PAPER */
    public static final Item f_42516_ = new Item(new Item.Properties());
}
