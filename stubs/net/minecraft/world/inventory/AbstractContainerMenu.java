// Stand-in for the game's class AbstractContainerMenu, holding only what gunscraft calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    /** containerId */
    public final int f_38840_;
    /** slots */
    public final List<Slot> f_38839_ = new ArrayList<>();
    /** the stack the mouse carries */
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /** getType */
    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** getSlot */
    public Slot m_38853_(int index) { return f_38839_.get(index); }

    /** clicked: a PICKUP click swaps the carried stack with the slot's when the slot may take it; other kinds are not played */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // The button is ignored and stacks are swapped whole, never merged. In the game, a
        // right-button PICKUP takes half a stack or places one item, and like stacks merge.
        if (clickType != ClickType.PICKUP || slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        if (!carried.m_41619_() && !slot.m_5857_(carried)) return;
        ItemStack taken = slot.m_7993_();
        slot.m_5852_(carried);
        carried = taken;
    }

    /** removed: the menu is closed; the stack the mouse carried goes back to the player. */
    public void m_6877_(Player player) {
        giveBack(player, carried);
        carried = ItemStack.f_41583_;
    }

    /** clearContainer: every stack the container holds goes back to the player. */
    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            giveBack(player, container.m_8020_(i));
            container.m_6836_(i, ItemStack.f_41583_);
        }
    }

    /** Into the player's inventory; what does not fit is dropped at the player. */
    private static void giveBack(Player player, ItemStack stack) {
        player.m_150109_().m_36054_(stack);
        if (!stack.m_41619_()) player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack));
    }

    /** quickMoveStack */
    public abstract ItemStack m_7648_(Player player, int index);
    /** stillValid */
    public abstract boolean m_6875_(Player player);
}
