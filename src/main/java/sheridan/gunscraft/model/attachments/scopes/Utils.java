package sheridan.gunscraft.model.attachments.scopes;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;

import sheridan.gunscraft.model.modelPartCopy.ModelPart;

/**
 * The first-person sight views of the scopes.
 */
public class Utils {
    public static void renderFirstPersonRedDotView(PoseStack poseStack, ModelPart crosshair, ModelPart body, ResourceLocation texture, ResourceLocation style, int packedLight, int packedOverlay, float scale) {
    }

    public static void handleFirstPersonScopeViewRender(boolean mainHand, PoseStack poseStack, ModelPart glassShape, ModelPart backGlass, ModelPart crosshair, ResourceLocation glassTexture, ResourceLocation crosshairTexture, ResourceLocation texture, int packedLight, int packedOverlay, float scale, ModelPart body) {
    }
}
