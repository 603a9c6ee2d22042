/*
 * Builds and draws a holographic sight attachment. The mesh is a set of boxes, each drawing only
 * the faces in its direction set, baked into a root part with two children: a glass lens and an
 * empty crosshair anchor. The list constructor bakes that mesh and keeps the texture list, whose
 * first entry skins the body. Rendering takes one of two paths. When the display-context check and
 * the scope-overlay flag both pass, the sight view is drawn through Utils using the crosshair
 * anchor and STYLE_0; otherwise the body is drawn with its own texture. In both paths the lens is
 * drawn on its own with the tinted-lens type when the config enables it, and the posePart overload
 * borrows an outside pose for a single call.
 */
package sheridan.gunscraft.model.attachments.scopes.holographic;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.config.ClientConfig;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.attachments.scopes.Utils;
import sheridan.gunscraft.model.attachments.scopes.scopeX4.ModelScopeX4;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;
import sheridan.gunscraft.render.fx.RenderTypes;

/**
 * Each instance owns one baked part tree. The glass part's visible flag is changed while
 * rendering, so every branch of render sets it again before drawing anything.
 */
public class ModelHolographic<T extends Entity> extends EntityModel<T> implements IAttachmentModel {

    /**
     * Root of the sight geometry. Its pose is what copyFrom overwrites and resetPose restores in
     * the posePart overload.
     */
    private final ModelPart holographic;
    /**
     * Lens child. It is drawn only in the separate tinted pass, never with the body texture.
     */
    private final ModelPart glass;
    /**
     * Child with no boxes, so only its position matters. It is handed to Utils as the point for
     * the first-person sight view.
     */
    private final ModelPart crosshair;
    /**
     * Set only by the list constructor. render reads entry 0 as the body texture, so the list must
     * hold at least one entry before render is called.
     */
    private List<ResourceLocation> textures;

    public ModelHolographic(List<ResourceLocation> textures) {
        // Bakes a fresh tree from createBodyLayer, so each instance gets its own parts and pose
        // state.
        this(createBodyLayer().bakeRoot());
        this.textures = textures;
    }

    /**
     * Finds the children by the names createBodyLayer gives them, so a root passed in must have
     * holographic with glass and crosshair under it. This constructor leaves textures unset.
     */
    public ModelHolographic(ModelPart root) {
        this.holographic = root.getChild("holographic");
        this.glass = holographic.getChild("glass");
        this.crosshair = holographic.getChild("crosshair");
    }

    /**
     * Texture offsets below index into a 112 by 112 sheet, the size passed to
     * LayerDefinition.create at the end.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Each box only renders the faces listed in its direction set
        PartDefinition holographic = partdefinition.addOrReplaceChild("holographic", CubeListBuilder.create().texOffs(39, 38).addBox(3.0F, 0.0F, -18.3F, 3.0F, 3.0F, 33.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))).texOffs(0, 0).addBox(-6.0F, -5.0F, -15.3F, 12.0F, 5.0F, 30.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST}))).texOffs(75, 0).addBox(-6.0F, -2.0F, -18.3F, 12.0F, 2.0F, 6.0F, new HashSet(Arrays.asList(new Direction[]{Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))).texOffs(59, 74).addBox(-6.0F, -7.0F, 7.7F, 12.0F, 2.0F, 7.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.DOWN}))).texOffs(0, 71).addBox(5.0F, -15.0F, 7.7F, 1.0F, 8.0F, 7.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH})))
                .texOffs(0, 60).addBox(-2.5981F, -16.5F, 7.7F, 6.0F, 1.0F, 7.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH}))).texOffs(2, 62).addBox(-3.4019F, -16.5F, 7.7F, 1.0F, 1.0F, 7.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))).texOffs(54, 0).addBox(-6.0F, -15.0F, 7.7F, 1.0F, 8.0F, 7.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.NORTH, Direction.EAST}))).texOffs(0, 71).addBox(6.0F, -3.0F, -1.3F, 1.0F, 6.0F, 19.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))).texOffs(0, 35).addBox(6.0F, -15.6F, 3.7F, 1.0F, 13.0F, 12.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}))).texOffs(72, 25).addBox(-3.4641F, -17.6F, 3.7F, 7.0F, 1.0F, 12.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH})))
                .texOffs(84, 25).addBox(-3.5359F, -17.6F, 3.7F, 1.0F, 1.0F, 12.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST}))).texOffs(0, 0).addBox(-7.0F, -15.6F, 3.7F, 1.0F, 13.0F, 12.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}))).texOffs(54, 0).addBox(-7.0F, -3.0F, -1.3F, 1.0F, 6.0F, 19.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))).texOffs(0, 35).addBox(-6.0F, 0.0F, -18.3F, 3.0F, 3.0F, 33.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))), PartPose.m_171419_(0.0F, 24.0F, -6.0F));

        // cube_r1 and cube_r2 mirror each other. They have the same box size, pose x values of -7
        // and 7, and last pose values of 1.0472 and -1.0472, about π/3 each way.
        holographic.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(39, 35).addBox(0.0F, -4.0F, -12.0F, 1.0F, 4.0F, 12.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(-7.0F, -15.6F, 15.7F, 0.0F, 0.0F, 1.0472F));

        holographic.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(39, 51).addBox(-1.0F, -4.0F, -12.0F, 1.0F, 4.0F, 12.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(7.0F, -15.6F, 15.7F, 0.0F, 0.0F, -1.0472F));

        // Two equal boxes placed 13 units apart in x share one tilted pose, so both tilt together.
        // cube_r4 does the same with taller, longer boxes.
        holographic.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, -4.3F, 1.0F, 2.0F, 5.0F, new HashSet(Arrays.asList(new Direction[]{Direction.DOWN, Direction.WEST, Direction.EAST})))
                .texOffs(0, 35).addBox(13.0F, 0.0F, -4.3F, 1.0F, 2.0F, 5.0F, new HashSet(Arrays.asList(new Direction[]{Direction.DOWN, Direction.WEST, Direction.EAST}))), PartPose.m_171423_(-7.0F, -3.6344F, 17.4042F, -1.1345F, 0.0F, 0.0F));

        holographic.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(14, 35).addBox(0.0F, 0.0F, 0.0F, 1.0F, 4.0F, 8.0F, new HashSet(Arrays.asList(new Direction[]{Direction.DOWN, Direction.WEST, Direction.EAST})))
                .texOffs(53, 35).addBox(13.0F, 0.0F, 0.0F, 1.0F, 4.0F, 8.0F, new HashSet(Arrays.asList(new Direction[]{Direction.DOWN, Direction.WEST, Direction.EAST}))), PartPose.m_171423_(-7.0F, -3.0F, -1.3F, 0.829F, 0.0F, 0.0F));

        holographic.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(21, 74).addBox(-2.0F, 0.0F, -7.0F, 12.0F, 2.0F, 7.0F, new HashSet(Arrays.asList(new Direction[]{Direction.DOWN}))), PartPose.m_171423_(-4.0F, -7.0F, 7.7F, 0.3054F, 0.0F, 0.0F));

        // cube_r6 and cube_r7 are a mirrored pair like cube_r1 and cube_r2, at pose x of -6 and 6.
        holographic.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(14, 0).addBox(0.0F, -3.0F, -7.0F, 1.0F, 3.0F, 7.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(-6.0F, -15.0F, 14.7F, 0.0F, 0.0F, 1.0472F));

        holographic.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(53, 51).addBox(-1.0F, -3.0F, -7.0F, 1.0F, 3.0F, 7.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH}))), PartPose.m_171423_(6.0F, -15.0F, 14.7F, 0.0F, 0.0F, -1.0472F));

        // cube_r8 and cube_r9 differ only in texture offset and pose z (6.7 versus 13.7), giving
        // two identical pieces 7 units apart along z.
        holographic.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(0, 7).addBox(-1.0F, 0.0F, -2.0F, 1.0F, 2.0F, 2.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH}))), PartPose.m_171423_(-6.5F, -3.0F, 6.7F, -0.7854F, 0.0F, 0.0F));

        holographic.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(6, 7).addBox(-1.0F, 0.0F, -2.0F, 1.0F, 2.0F, 2.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH}))), PartPose.m_171423_(-6.5F, -3.0F, 13.7F, -0.7854F, 0.0F, 0.0F));

        holographic.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(76, 9).addBox(-12.0F, -4.0F, 0.0F, 12.0F, 4.0F, 2.0F, new HashSet(Arrays.asList(new Direction[]{Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(6.0F, -2.0F, -18.3F, -0.7854F, 0.0F, 0.0F));

        holographic.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(61, 95).addBox(-12.0F, -1.0F, 0.0F, 12.0F, 1.0F, 1.0F, new HashSet(Arrays.asList(new Direction[]{Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(6.0F, -4.2929F, -16.0071F, -0.7854F, 0.0F, 0.0F));

        // The lens box is 10 by 9 by 1 but lists only SOUTH, so it draws a single quad.
        holographic.addOrReplaceChild("glass", CubeListBuilder.create().texOffs(78, 38).addBox(-9.0F, -9.0F, -1.0F, 10.0F, 9.0F, 1.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH}))), PartPose.m_171419_(4.0F, -6.6F, 11.0F));

        // A pose z of -69 puts the anchor well ahead of the body, whose boxes reach only to z
        // -18.3 in part space.
        holographic.addOrReplaceChild("crosshair", CubeListBuilder.create(), PartPose.m_171419_(0.0F, -11.5F, -69.0F));

        return LayerDefinition.create(meshdefinition, 112, 112);
    }

    /**
     * Left empty, so the entity gives no animation. The pose comes only from the part defaults or
     * from posePart in the overload below.
     */
    @Override
    public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
    }

    /**
     * Draws the whole tree into the caller's buffer with the caller's colour. The glass keeps
     * whatever visible flag the last render call left on it.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer pBuffer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {
        holographic.render(poseStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
    }

    /**
     * Reticle texture passed to Utils in the sight-view branch.
     */
    public static final ResourceLocation STYLE_0 = new ResourceLocation("gunscraft", "textures/fx/holographic/green.png");

    @Override
    public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
        // Read on every call, so a config change applies from the next render call.
        boolean renderGlassColor = ClientConfig.getEnableTintedLenses();
        // Both conditions must hold for the sight view. If either fails, the model is drawn as an
        // ordinary textured body.
        if (transformType.m_269069_() && Clients.shouldRenderScopeOverlay()) {
            // Hidden before the sight view so the lens is not drawn as part of it.
            glass.visible = false;
            Utils.renderFirstPersonRedDotView(poseStack, crosshair, holographic, textures.get(0), STYLE_0, packedLight, packedOverlay, 0.16f);

            poseStack.m_85836_();
            // The lens is rendered alone, so its parent's transform has to be applied by hand
            // first. Without it the lens would sit at its own offset from the stack origin instead
            // of on the sight.
            holographic.translateAndRotate(poseStack);

            // Uses the client's buffer source rather than a caller-supplied buffer, and m_109911_
            // is called on it in this method after drawing.
            MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
            if (renderGlassColor) {
                glass.visible = true;
                glass.render(poseStack, buffer.m_6299_(RenderTypes.getTintedLens(ModelScopeX4.TEXTURE)), packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
                // Called only when the lens was drawn, since in this branch nothing else goes into
                // this buffer here.
                buffer.m_109911_();
            }

            poseStack.m_85849_();
        } else {
            MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();

            // Body pass. The glass is hidden so the lens does not take the body texture from
            // textures entry 0.
            glass.visible = false;
            holographic.render(poseStack, buffer.m_6299_(RenderType.m_110452_(textures.get(0))), packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
            if (renderGlassColor) {
                glass.visible = true;
                // Applies the parent transform before drawing the child on its own, inside a push
                // and pop so the caller's poseStack is left as it was.
                poseStack.m_85836_();
                holographic.translateAndRotate(poseStack);
                // Same lens draw as the sight-view branch, with white full-alpha colour, so the
                // tint comes from the render type.
                glass.render(poseStack, buffer.m_6299_(RenderTypes.getTintedLens(ModelScopeX4.TEXTURE)), packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
                poseStack.m_85849_();
            }
            // Called once after both passes, covering the body and, when enabled, the lens.
            buffer.m_109911_();
        }
    }

    /**
     * Borrows posePart's pose for one draw. copyFrom must come before rendering and resetPose
     * after it; otherwise later renders of this instance would keep this gun's pose instead of the
     * default.
     */
    @Override
    public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
        holographic.copyFrom(posePart);
        render(poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
        holographic.resetPose();
    }
}
