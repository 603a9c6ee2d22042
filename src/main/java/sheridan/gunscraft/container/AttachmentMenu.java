package sheridan.gunscraft.container;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.items.attachments.GenericAttachment;
import sheridan.gunscraft.items.guns.IGenericGun;

/**
 * Slots are laid out in this order: 27 main inventory slots, then 9 hotbar slots, then one
 * attachment slot.
 */
public class AttachmentMenu extends AbstractContainerMenu {

    public Inventory playerInventory;
    public SimpleContainer attachmentSlot;

    protected AttachmentMenu(@Nullable MenuType<?> pMenuType, int pContainerId,Inventory inventory) {
        super(pMenuType, pContainerId);
        playerInventory = inventory;
        // Main inventory indices 9 to 35 in three rows; for example i=2, j=8 gives index 35 at
        // x=152, y=120.
        for (int i = 0; i < 3; i++){
            for (int j = 0; j < 9; j++){
                this.m_38897_(new Slot(inventory,9 + i*9 + j,8 + j*18,84 + i*18));
            }
        }
        // Hotbar indices 0 to 8 sit in one row at y=142.
        for (int i = 0; i < 9; i++) {
            this.m_38897_(new Slot(inventory,i,8 + i * 18,142));
        }
        // This one-stack container is separate from the player inventory.
        attachmentSlot = new SimpleContainer(new ItemStack(Items.f_41852_));
        this.m_38897_(new Slot(attachmentSlot,0,152,63));
    }

    public AttachmentMenu(int pContainerId,Inventory inventory) {
        this(ModContainers.ATTACHMENTS.get(),pContainerId,inventory);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    /**
     * Fits the attachment in the menu's slot to the gun's slot that accepts it, the one fitted
     * before coming off into the menu's slot; with the menu's slot empty, takes the fitted one off
     * into it. Anything else leaves both as they are.
     */
    public void chooseSlot(ItemStack gunStack, String slotName) {
        if (!(gunStack.m_41720_() instanceof IGenericGun gun) || !gun.getAttachmentSlots().containsKey(slotName)) return;
        ItemStack held = attachmentSlot.m_8020_(0);
        GenericAttachment fitted = gun.getAttachment(gunStack, slotName);
        GenericAttachment toFit = held.m_41720_() instanceof GenericAttachment attachment
                && gun.getAttachmentSlots().get(slotName).acceptedAttachments.contains(attachment.id) ? attachment : null;
        if (toFit == null && (!held.m_41619_() || fitted == null)) return;
        if (fitted != null) fitted.onOff(gunStack, gun);
        gun.setAttachment(gunStack, slotName, toFit);
        if (toFit != null) toFit.onAttach(gunStack, gun);
        attachmentSlot.m_6836_(0, fitted == null ? ItemStack.f_41583_ : new ItemStack(fitted));
    }

    /**
     * On closing, whatever is left in the attachment slot goes back to the player.
     */
    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.m_150411_(player, attachmentSlot);
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid only while the stack from m_21205_ holds an IGenericGun.
        return player.m_21205_().m_41720_() instanceof IGenericGun;
    }
}
