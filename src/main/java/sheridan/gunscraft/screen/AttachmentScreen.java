/*
 * Shows the attachments menu. For the gun the menu's player inventory returns, it adds one button
 * per attachment slot, sorted by order; a click sends only that slot's name to the server in an
 * AttachmentSlotPacket. The buttons are built once, when m_7856_ runs. m_7286_ looks the slots up
 * again on every call to draw the fitted attachment beside each button, at 20 pixels per row.
 */
package sheridan.gunscraft.screen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.container.AttachmentMenu;
import sheridan.gunscraft.items.attachments.GenericAttachment;
import sheridan.gunscraft.items.attachments.util.GunAttachmentSlot;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.AttachmentSlotPacket;

/**
 * The attachments menu: the player's slots and the attachment slot, and left of them one button
 * per slot of the held gun in its order, with the fitted attachment beside it. A button asks the
 * server to fit the attachment slot's attachment there or take the fitted one off.
 */
public class AttachmentScreen extends AbstractContainerScreen<AttachmentMenu> {

    public AttachmentScreen(AttachmentMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    /**
     * Empty when the item is not an IGenericGun, which leaves the screen with no buttons and
     * nothing drawn beside them. Slots with equal order keep the map's iteration order, because
     * List.sort is stable.
     */
    private List<GunAttachmentSlot> gunSlots() {
        List<GunAttachmentSlot> slots = new ArrayList<>();
        if (f_97732_.playerInventory.m_36056_().m_41720_() instanceof IGenericGun gun) {
            slots.addAll(gun.getAttachmentSlots().values());
            slots.sort(Comparator.comparingInt(slot -> slot.order));
        }
        return slots;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        List<GunAttachmentSlot> slots = gunSlots();
        // Button i is 60 by 18, placed 80 pixels left of f_97735_ and i * 20 below f_97736_, so
        // rows leave a 2 pixel gap.
        for (int i = 0; i < slots.size(); i++) {
            // Copied into a local so each button's lambda sends its own slot's name; the packet
            // carries nothing else.
            String name = slots.get(i).name;
            m_142416_(Button.m_253074_(Component.m_237113_(name), button -> PacketHandler.simpleChannel.sendToServer(new AttachmentSlotPacket(name)))
                    .m_252987_(f_97735_ - 80, f_97736_ + i * 20, 60, 18).m_253136_());
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mx, int my) {
        m_280273_(guiGraphics);
        ItemStack stack = f_97732_.playerInventory.m_36056_();
        List<GunAttachmentSlot> slots = gunSlots();
        for (int i = 0; i < slots.size(); i++) {
            // The cast holds because slots is only non-empty when the item is an IGenericGun; with
            // no gun the loop never runs.
            GenericAttachment fitted = ((IGenericGun) stack.m_41720_()).getAttachment(stack, slots.get(i).name);
            if (fitted != null) {
                // The button ends 20 pixels left of the panel, so an item 18 pixels left sits just
                // past it, one pixel below the button's top.
                guiGraphics.m_280203_(new ItemStack(fitted), f_97735_ - 18, f_97736_ + i * 20 + 1);
            }
        }
    }
}
