/*
 * Draws first-person sight views. Each method first draws the sight body with the given texture,
 * then moves the pose to a crosshair point and runs a RedDot overlay task that draws a texture
 * there at the given scale. The red-dot view always runs the overlay. The scope view runs it only
 * for the main hand while Clients says the scope overlay should show; otherwise it draws the back
 * glass with one of two fixed value sets.
 */
package sheridan.gunscraft.model.attachments.scopes;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.config.ClientConfig;
import sheridan.gunscraft.items.attachments.scopes.RedDot;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.render.fx.RenderTypes;

/**
 * The first-person sight views of the scopes.
 */
public class Utils {
    /**
     * The four values go, in order, as the last four arguments of backGlass.render, and
     * ClientConfig.getEnableTintedLenses() picks the set.
     */
    private static final float[] TINTED_LENS = {0.55F, 0.65F, 0.8F, 0.6F};
    private static final float[] CLEAR_LENS = {1.0F, 1.0F, 1.0F, 0.3F};

    /**
     * Draws the sight's body; once the scope's view shows, also the dot: the style's overlay quad
     * far along the view from the crosshair point, a child of body. Runs its task once per draw,
     * so once a frame.
     */
    public static void renderFirstPersonRedDotView(PoseStack poseStack, ModelPart crosshair, ModelPart body, ResourceLocation texture, ResourceLocation style, int packedLight, int packedOverlay, float scale) {
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        body.render(poseStack, bufferSource.m_6299_(RenderType.m_110452_(texture)), packedLight, packedOverlay);
        bufferSource.m_109911_();
        poseStack.m_85836_();
        // body is applied before crosshair because the crosshair point is a child of body; both
        // transforms are undone once the task has run.
        body.translateAndRotate(poseStack);
        crosshair.translateAndRotate(poseStack);
        new RedDot.attachmentOverlayRenderTask(poseStack, style, scale).run();
        poseStack.m_85849_();
    }

    /**
     * Draws the scope's body; while the main hand aims far enough, the lens shows the scope's view
     * (glassShape with glassTexture) and the crosshair beyond it, from the crosshair point, a
     * child of the scope's root. Otherwise the back glass is drawn, tinted when the client config
     * asks for it.
     */
    public static void handleFirstPersonScopeViewRender(boolean mainHand, PoseStack poseStack, ModelPart glassShape, ModelPart backGlass, ModelPart crosshair, ResourceLocation glassTexture, ResourceLocation crosshairTexture, ResourceLocation texture, int packedLight, int packedOverlay, float scale, ModelPart body) {
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        body.render(poseStack, bufferSource.m_6299_(RenderType.m_110458_(texture)), packedLight, packedOverlay);
        if (mainHand && Clients.shouldRenderScopeOverlay()) {
            // Uses the fixed light value 15728880 instead of packedLight, and shares the buffer
            // source with the body drawn just before.
            glassShape.render(poseStack, bufferSource.m_6299_(RenderTypes.getAttachmentOverlay(glassTexture)), 15728880, packedOverlay);
            bufferSource.m_109911_();
            poseStack.m_85836_();
            // Only the crosshair's own transform is applied here, not body's, because this
            // crosshair is a child of the scope's root rather than of body.
            crosshair.translateAndRotate(poseStack);
            new RedDot.attachmentOverlayRenderTask(poseStack, crosshairTexture, scale).run();
            poseStack.m_85849_();
        } else {
            float[] lens = ClientConfig.getEnableTintedLenses() ? TINTED_LENS : CLEAR_LENS;
            // The back glass reuses the body's texture, under the overlay render type.
            backGlass.render(poseStack, bufferSource.m_6299_(RenderTypes.getAttachmentOverlay(texture)), packedLight, packedOverlay, lens[0], lens[1], lens[2], lens[3]);
            bufferSource.m_109911_();
        }
    }
}
