/*
 * Builds and draws an expansion magazine attachment that keeps two shapes in one mesh: one for
 * guns whose type is "ar" and one for "ak". createBodyLayer defines both shapes as children of a
 * root textured on a 128 by 128 sheet, and the constructor picks them out by name. Each render
 * overload reads gun.getType() to choose a shape and its texture index. The overload that takes a
 * posePart copies that part onto the chosen shape before drawing and resets it afterwards.
 */
package sheridan.gunscraft.model.attachments.mags.arExpMag;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

@OnlyIn(Dist.CLIENT)
public class ModelAssaultExpansionMag<T extends Entity> extends EntityModel<T> implements IAttachmentModel {

	/**
	 * Shape drawn when gun.getType() is "ar", always paired with textures.get(0).
	 */
	private final ModelPart mag_ar;
	/**
	 * Shape drawn when the type is "ak", paired with textures.get(1), so the list needs at least
	 * two entries before an ak gun is rendered.
	 */
	private final ModelPart mag_ak;
	private ArrayList<ResourceLocation> textures;

	/**
	 * The cast means callers must pass an ArrayList, and any other List implementation throws
	 * ClassCastException here. The field stores the same reference, so later changes to the
	 * caller's list show up at render time.
	 */
	public ModelAssaultExpansionMag(ModelPart root, List<ResourceLocation> textures) {
		// root must contain children named "mag_ar" and "mag_ak", as createBodyLayer produces.
		this.mag_ar = root.getChild("mag_ar");
		this.mag_ak = root.getChild("mag_ak");
		this.textures = (ArrayList<ResourceLocation>) textures;
	}
	
	/**
	 * Each shape is a top-level child of the root and its boxes are posed children of that shape,
	 * so moving a shape moves all of its boxes together.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// mag_ar carries one box of its own plus two posed child boxes; each addBox call passes
		// its own set of Direction values.
		PartDefinition mag_ar = partdefinition.addOrReplaceChild("mag_ar", CubeListBuilder.create().texOffs(0, 47).addBox(-3.5F, 0.0F, 0.1F, 7.0F, 14.0F, 22.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition cube_r1 = mag_ar.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -0.048F, -22.0F, 7.0F, 25.0F, 22.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(3.5F, 28.7167F, 18.9633F, -0.384F, 0.0F, 0.0F));

		PartDefinition cube_r2 = mag_ar.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(36, 25).addBox(-7.0F, 0.0F, -22.0F, 7.0F, 15.0F, 22.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(3.5F, 14.0F, 22.1F, -0.2094F, 0.0F, 0.0F));

		// mag_ak has an empty CubeListBuilder, so it only groups the eight child boxes below.
		// Their registered names restart at cube_r1 and do not clash with mag_ar's cube_r1 and
		// cube_r2, because children are added per parent. The local variable names (cube_r3 to
		// cube_r10) do not match the registered names.
		PartDefinition mag_ak = partdefinition.addOrReplaceChild("mag_ak", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 24.0F, 5.0F));

		PartDefinition cube_r3 = mag_ak.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 77).addBox(-5.0F, 0.5F, -16.2F, 6.0F, 19.0F, 7.0F, new HashSet(Arrays.asList(new Direction[]{Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(1.9F, 56.1423F, -19.2898F, -1.0472F, 0.0F, 0.0F));

		PartDefinition cube_r4 = mag_ak.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, 0.0F, -17.0F, 8.0F, 20.0F, 17.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(2.9F, 60.6423F, -16.3898F, -1.0472F, 0.0F, 0.0F));

		PartDefinition cube_r5 = mag_ak.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(83, 29).addBox(-5.0F, 1.1F, -16.8F, 6.0F, 19.0F, 7.0F, new HashSet(Arrays.asList(new Direction[]{Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(1.9F, 43.2865F, -3.9689F, -0.829F, 0.0F, 0.0F));

		PartDefinition cube_r6 = mag_ak.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(26, 87).addBox(-5.0F, 1.0F, -17.0F, 6.0F, 15.0F, 7.0F, new HashSet(Arrays.asList(new Direction[]{Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(1.9F, 28.1035F, 5.8027F, -0.5672F, 0.0F, 0.0F));

		PartDefinition cube_r7 = mag_ak.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(93, 87).addBox(-5.0F, 5.0F, 0.0F, 6.0F, 14.0F, 7.0F, new HashSet(Arrays.asList(new Direction[]{Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(1.9F, 3.1172F, -3.8964F, -0.3054F, 0.0F, 0.0F));

		PartDefinition cube_r8 = mag_ak.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(33, 0).addBox(-5.0F, 1.0F, 0.0F, 6.0F, 10.0F, 7.0F, new HashSet(Arrays.asList(new Direction[]{Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(1.9F, -1.4F, -5.0F, -0.0436F, 0.0F, 0.0F));

		PartDefinition cube_r9 = mag_ak.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(33, 20).addBox(-7.0F, 0.0F, -17.0F, 8.0F, 20.0F, 17.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(2.9F, 47.7865F, -1.0689F, -0.8727F, 0.0F, 0.0F));

		PartDefinition cube_r10 = mag_ak.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(0, 40).addBox(-7.1F, 0.0F, -17.0F, 8.0F, 20.0F, 17.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(3.0F, 31.4035F, 10.4027F, -0.6109F, 0.0F, 0.0F));

		PartDefinition cube_r11 = mag_ak.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(50, 57).addBox(-7.0F, 0.0F, 0.0F, 8.0F, 20.0F, 17.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(2.9F, 7.2172F, 0.2036F, -0.3054F, 0.0F, 0.0F));

		PartDefinition cube_r12 = mag_ak.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(66, 0).addBox(-7.0F, 1.0F, 0.0F, 8.0F, 12.0F, 17.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(2.9F, -1.4F, 0.0F, -0.0436F, 0.0F, 0.0F));

		// Every texOffs above (up to 93 across and 87 down) is placed on this 128 by 128 sheet.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * No entity-driven animation: the pose comes only from createBodyLayer or from a copied
	 * posePart.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,float headPitch) {
	}

	/**
	 * Only mag_ar is drawn through this entry point, using the caller's consumer and colour;
	 * mag_ak is drawn only by the render overloads below.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue,float alpha) {
		mag_ar.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue,alpha);
	}

	/**
	 * Gets the client's buffer source, draws the matching shape with all four colour values at
	 * 1.0, then calls m_109911_ on the buffer. That call sits after the if/else, so it runs even
	 * when the type is neither "ar" nor "ak" and nothing was drawn.
	 */
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int combinedLight, int combinedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun){
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		// Matching is exact and case-sensitive, so a type of "AR" draws nothing.
		if (gun.getType().equals("ar")) {
			mag_ar.render(poseStack, buffer.m_6299_(RenderType.m_110458_(textures.get(0))), combinedLight, combinedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
		}else if (gun.getType().equals("ak")){
			mag_ak.render(poseStack, buffer.m_6299_(RenderType.m_110458_(textures.get(1))), combinedLight, combinedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
		}
		buffer.m_109911_();
	}

	/**
	 * Dispatches the same way as the overload above, but the chosen shape first takes posePart's
	 * pose through copyFrom.
	 */
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int combinedLight, int combinedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		if (gun.getType().equals("ar")) {
			VertexConsumer builder = buffer.m_6299_(RenderType.m_110458_(textures.get(0)));
			// copyFrom comes after the consumer is obtained and before drawing. resetPose runs
			// right after drawing so the copied pose does not carry into the next call, which may
			// be the overload without a posePart.
			mag_ar.copyFrom(posePart);
			mag_ar.render(poseStack, builder, combinedLight, combinedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
			mag_ar.resetPose();
		}else if (gun.getType().equals("ak")){
			VertexConsumer builder = buffer.m_6299_(RenderType.m_110458_(textures.get(1)));
			mag_ak.copyFrom(posePart);
			mag_ak.render(poseStack, builder, combinedLight, combinedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
			mag_ak.resetPose();
		}
		buffer.m_109911_();
	}

}
