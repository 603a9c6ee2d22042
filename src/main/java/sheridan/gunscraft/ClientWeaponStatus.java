/*
 * Holds one hand's client-side weapon state, plus a list of attachments rebuilt from a held stack.
 * update clears the list and refills it from the gun's slots, so attachments reflects only the
 * stack last passed to update. getByTypes then filters that list by attachment type.
 */
package sheridan.gunscraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.items.attachments.GenericAttachment;
import sheridan.gunscraft.items.guns.IGenericGun;

/**
 * One hand's state on the client: aiming, last shot and chamber times, dry fire, and the
 * attachments fitted to the gun it holds.
 */
public class ClientWeaponStatus {
    public boolean aiming;
    public float aimingProgress;
    public long lastShoot;
    public long lastChamber;
    public boolean dryFired;
    public List<AttachmentEntry> attachments = new ArrayList<>();

    /**
     * Reads the fitted attachments from the held stack; nothing for a stack that is no gun.
     */
    public void update(ItemStack stack) {
        // Cleared first, so a stack that is no gun, or a gun with every slot empty, leaves an
        // empty list rather than the previous gun's attachments.
        attachments.clear();
        if (stack.m_41720_() instanceof IGenericGun gun) {
            for (String slotName : gun.getAttachmentSlots().keySet()) {
                GenericAttachment attachment = gun.getAttachment(stack, slotName);
                if (attachment != null) {
                    attachments.add(new AttachmentEntry(attachment));
                }
            }
        }
    }

    /**
     * Returns the entries whose type equals any of the given types, in list order. No types gives
     * an empty list, and a type given twice adds its entries twice.
     */
    public List<AttachmentEntry> getByTypes(String... types) {
        List<AttachmentEntry> entries = new ArrayList<>();
        for (AttachmentEntry entry : attachments) {
            for (String type : types) {
                if (type.equals(entry.attachment.type)) {
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

    public static class AttachmentEntry {
        public GenericAttachment attachment;

        public AttachmentEntry(GenericAttachment attachment) {
            this.attachment = attachment;
        }
    }
}
