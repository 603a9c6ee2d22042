package sheridan.gunscraft.items.attachments.util;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.item.ItemDisplayContext;

import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;

/**
 * What is fitted to the gun being drawn, so its model can leave out the parts an attachment
 * replaces and draw the attachments in their slots.
 */
public class GunRenderContext {
    public boolean occupiedMuzzle;
    public boolean occupiedMag;
    public boolean occupiedIS;
    public boolean occupiedStock;

    public enum Type {
        MUZZLE, MAG, SCOPE, GRIP, STOCK
    }

    public void renderForType(Type type, PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
    }

    public static void renderAll(GunRenderContext context, PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
    }
}
