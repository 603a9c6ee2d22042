/*
 * Collects what is fitted to one gun stack so it can be drawn. of walks the gun's slots and keeps
 * each filled slot and its attachment at the same index of two parallel lists. It also sets a flag
 * per kind, so the gun model can skip the parts that attachments replace. renderForType then draws
 * the attachments of one kind, either on an animated model part or at their slot's transform.
 * renderAll draws every kind at its slot. Each attachment's model comes from MODELS by attachment
 * id.
 */
package sheridan.gunscraft.items.attachments.util;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.items.attachments.GenericAttachment;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.render.GunRenderer;

/**
 * What is fitted to the gun being drawn, so its model can leave out the parts an attachment
 * replaces and draw the attachments in their slots.
 */
public class GunRenderContext {
    /**
     * Each attachment's model by attachment id, made in client setup.
     */
    public static final Map<Integer, IAttachmentModel> MODELS = new HashMap<>();

    /**
     * Each flag is true when any fitted attachment has exactly that type string. A fitted scope
     * sets occupiedIS.
     */
    public boolean occupiedMuzzle;
    public boolean occupiedMag;
    public boolean occupiedIS;
    public boolean occupiedStock;
    /**
     * slots.get(i) is the slot that holds attachments.get(i). Only of adds to these lists, always
     * together, which keeps the indexes aligned.
     */
    private final List<GunAttachmentSlot> slots = new ArrayList<>();
    private final List<GenericAttachment> attachments = new ArrayList<>();

    /**
     * The slot kinds, named as the attachments' types.
     */
    public enum Type {
        MUZZLE, MAG, SCOPE, GRIP, STOCK
    }

    /**
     * Built from the stack's fitted attachments; a fitted scope takes the iron sight's place.
     */
    public static GunRenderContext of(ItemStack stack, IGenericGun gun) {
        GunRenderContext context = new GunRenderContext();
        // Slots are visited in the map's order, which is registration order for GenericGun's
        // linked map. This is also the order in which attachments of one kind are drawn.
        gun.getAttachmentSlots().forEach((name, slot) -> {
            GenericAttachment attachment = gun.getAttachment(stack, name);
            // Empty slots are left out, so a bare gun gives empty lists with every flag false.
            if (attachment == null) return;
            context.slots.add(slot);
            context.attachments.add(attachment);
            // The match is exact and case-sensitive. A grip or any other type sets no flag but is
            // still drawn by renderForType.
            switch (attachment.type) {
                case "muzzle" -> context.occupiedMuzzle = true;
                case "mag" -> context.occupiedMag = true;
                case "scope" -> context.occupiedIS = true;
                case "stock" -> context.occupiedStock = true;
            }
        });
        return context;
    }

    /**
     * Draws the fitted attachments of the type: in posePart's pose when one is given (a part the
     * gun's animations move), else at their slot's translation, rotation and scale.
     */
    public void renderForType(Type type, PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
        for (int i = 0; i < attachments.size(); i++) {
            IAttachmentModel model = MODELS.get(attachments.get(i).id);
            // An attachment without a model is skipped. The type is compared ignoring case, so
            // "mag" matches MAG.
            if (model == null || !attachments.get(i).type.equalsIgnoreCase(type.name())) continue;
            // With a pose part, the model is drawn in that part's pose and the slot's trans is not
            // used.
            if (posePart != null) {
                model.render(poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun, posePart);
                continue;
            }
            poseStack.m_85836_();
            // Each attachment drawn this way uses the trans set on its own slot.
            GunRenderer.apply(poseStack, slots.get(i).trans);
            model.render(poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
            poseStack.m_85849_();
        }
    }

    /**
     * Every kind at its slot; the magazine only while occupiedMag holds, since a model that draws
     * the fitted magazine itself clears it.
     */
    public static void renderAll(GunRenderContext context, PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
        // A null context draws nothing.
        if (context == null) return;
        // Kinds are drawn in enum order: muzzle, mag, scope, grip, stock.
        for (Type type : Type.values()) {
            if (type != Type.MAG || context.occupiedMag) {
                context.renderForType(type, poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun, null);
            }
        }
    }
}
