// Stand-in for the game's class AbstractContainerScreen, holding only what gunscraft calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

import standin.Host;

/** A screen showing a menu in an image centred in the window. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;
    /** imageWidth, imageHeight */
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    /** leftPos, topPos: the image's top left corner, set by init. */
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    /** getMenu */
    public T m_6262_() {
        return f_97732_;
    }

    public int getXSize() {
        return f_97726_;
    }

    public int getYSize() {
        return f_97727_;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        m_181908_();
    }

    /** containerTick */
    protected void m_181908_() {
    }

    /** render: background, then the screen, then every slot's item, then the labels. */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mx, int my, float partialTick) {
        m_7286_(guiGraphics, partialTick, mx, my);
        super.m_88315_(guiGraphics, mx, my, partialTick);
        for (Slot slot : f_97732_.f_38839_) {
            // The game also draws item counts and bars, the hovered slot's highlight and the
            // carried item; this stub records only the items.
            if (!slot.m_7993_().m_41619_()) guiGraphics.m_280203_(slot.m_7993_(), f_97735_ + slot.f_40220_, f_97736_ + slot.f_40221_);
        }
        m_280003_(guiGraphics, mx, my);
    }

    /** mouseClicked: the widgets first, then the 16 by 16 slot under the point, clicked as a pickup. */
    @Override
    public boolean m_6375_(double mx, double my, int button) {
        if (super.m_6375_(mx, my, button)) return true;
        for (Slot slot : f_97732_.f_38839_) {
            int x = f_97735_ + slot.f_40220_, y = f_97736_ + slot.f_40221_;
            if (mx >= x && my >= y && mx < x + 16 && my < y + 16) {
                // The game takes a one-pixel wider area around each slot, turns shift-clicks into
                // quick moves and clicks outside the image into throws; this stub sends every hit
                // as a pickup.
                m_6597_(slot, slot.f_40219_, button, ClickType.PICKUP);
                return true;
            }
        }
        return false;
    }

    /** renderBg */
    protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mx, int my);

    /** renderLabels: the title at the image's top left. */
    protected void m_280003_(GuiGraphics guiGraphics, int mx, int my) {
        // The game also draws the player inventory label, and draws both without shadow.
        guiGraphics.m_280430_(null, f_96539_, f_97735_ + 8, f_97736_ + 6, 0x404040);
    }

    /** renderTooltip: the stand-in tracks no hovered slot, so there is none to show. */
    protected void m_280072_(GuiGraphics guiGraphics, int mx, int my) {
    }

    /** slotClicked: the click made on the client's menu and sent to the server's, as the game's handleInventoryMouseClick does. */
    protected void m_6597_(Slot slot, int slotId, int button, ClickType clickType) {
        Host.current.clickSlot(slotId, button, clickType);
    }
}
