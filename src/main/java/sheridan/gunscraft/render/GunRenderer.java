package sheridan.gunscraft.render;

import com.mojang.blaze3d.vertex.PoseStack;

import sheridan.gunscraft.model.modelPartCopy.ModelPart;

/**
 * Draws the guns held by the player.
 */
public class GunRenderer {
    public static final GunRenderer INSTANCE = new GunRenderer();

    public void renderArm(boolean right, ModelPart part, PoseStack poseStack, int packedLight, int packedOverlay) {
    }
}
