/*
 * Builds and draws the laser beam. createBodyLayer defines a one-box mesh with a child named
 * "beam", and the constructor picks that child out of a part baked from it. render then draws the
 * beam placed by a laser-point part that the caller supplies.
 */
package sheridan.gunscraft.model.attachments.grips.laserSight;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;

import sheridan.gunscraft.model.modelPartCopy.CubeDeformation;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.render.fx.RenderTypes;

/**
 * The laser sight's beam: a thin box running forward from the laser point.
 */
public class ModelLaser {
    public static final ResourceLocation TEXTURE = new ResourceLocation("gunscraft", "textures/fx/laser.png");
    private final ModelPart beam;

    public ModelLaser(ModelPart root) {
        // root must have a child named "beam", as the layer from createBodyLayer does.
        this.beam = root.getChild("beam");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // CubeListBuilder divides by 16, so the 0.5-unit square becomes 1/32 block across, centred
        // on the axis. The depth running from z -512 to 0 becomes 32 blocks along negative z.
        meshdefinition.getRoot().addOrReplaceChild("beam", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-0.25F, -0.25F, -512.0F, 0.5F, 0.5F, 512.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 16, 16);
    }

    /**
     * Draws the beam from the given laser point, in that point's pose.
     */
    public void render(PoseStack poseStack, ModelPart laserPoint, int packedLight, int packedOverlay) {
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        poseStack.m_85836_();
        laserPoint.translateAndRotate(poseStack);
        // Drawn with the muzzle-flash render type over TEXTURE, with 1, 0, 0 and 0.8 as the four
        // trailing values. The laser point's transform applies only between the two pose-stack
        // calls around this draw.
        beam.render(poseStack, bufferSource.m_6299_(RenderTypes.getMuzzleFlash(TEXTURE)), packedLight, packedOverlay, 1.0F, 0.0F, 0.0F, 0.8F);
        poseStack.m_85849_();
        bufferSource.m_109911_();
    }
}
