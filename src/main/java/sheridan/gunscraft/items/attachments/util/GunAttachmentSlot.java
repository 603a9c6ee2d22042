/*
 * A chainable holder for one slot's name, accepted ids, order and transform. It is built with the
 * first two, and setOrder and setTrans then return the slot itself.
 */
package sheridan.gunscraft.items.attachments.util;

import java.util.Set;

/**
 * One place on a gun for an attachment: the ids it accepts, its order in the menu, and where its
 * model is drawn (translation, rotation, scale).
 */
public class GunAttachmentSlot {
    public String name;
    public Set<Integer> acceptedAttachments;
    public int order;
    /**
     * GunRenderContext passes this to GunRenderer.apply. It stays null until setTrans is called.
     */
    public float[][] trans;

    public GunAttachmentSlot(String name, Set<Integer> acceptedAttachments) {
        this.name = name;
        this.acceptedAttachments = acceptedAttachments;
    }

    public GunAttachmentSlot setOrder(int order) {
        this.order = order;
        return this;
    }

    public GunAttachmentSlot setTrans(float[][] trans) {
        this.trans = trans;
        return this;
    }
}
