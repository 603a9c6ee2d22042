// Stand-in for the game's class SimpleContainer, holding only what gunscraft calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

    public SimpleContainer(ItemStack... stacks) {
        this(stacks.length);
        for (int i = 0; i < stacks.length; i++) items.set(i, stacks[i]);
    }

    @Override public int m_6643_() { return items.size(); }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }
    /**
     * Stores the stack as given; the game's also cuts the count to the container's maximum and
     * notifies listeners.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }

    /** removeAllItems: the non-empty stacks, taken out */
    public List<ItemStack> m_19195_() {
        List<ItemStack> taken = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m_41619_()) taken.add(items.get(i));
            items.set(i, ItemStack.f_41583_);
        }
        return taken;
    }

    /** countItem */
    public int m_18947_(Item item) {
        int n = 0;
        for (ItemStack s : items) if (s.m_41720_() == item) n += s.m_41613_();
        return n;
    }

    /** canAddItem: an empty slot or a matching stack with room */
    public boolean m_19183_(ItemStack stack) {
        for (ItemStack s : items) {
            if (s.m_41619_() || ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()) return true;
        }
        return false;
    }

    /** addItem: fills matching stacks, then empty slots; returns what did not fit */
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (ItemStack s : items) {
            if (rest.m_41619_()) break;
            if (!s.m_41619_() && ItemStack.m_150942_(s, rest)) {
                // Room here is the item's own stack limit; the game's takes the smaller of that
                // and the container's limit.
                int move = Math.min(rest.m_41613_(), s.m_41741_() - s.m_41613_());
                if (move > 0) { s.m_41769_(move); rest.m_41774_(move); }
            }
        }
        for (int i = 0; i < items.size() && !rest.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, rest.m_41777_());
                rest.m_41764_(0);
            }
        }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }
}
