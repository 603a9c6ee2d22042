// Stand-in for the game's class Slot, holding only what gunscraft calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    /** container */
    public final Container f_40218_;
    private final int slot;
    /** index in the menu */
    public int f_40219_;
    /** x, y on screen */
    public final int f_40220_, f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    /** getItem */
    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
    /** set */
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); }
    /** mayPlace */
    public boolean m_5857_(ItemStack stack) { return true; }
}
