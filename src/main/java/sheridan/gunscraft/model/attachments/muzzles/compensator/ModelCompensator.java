/*
 * Holds three compensator muzzle shapes, for AK, AR and SMG, in one baked model and chooses which
 * one to draw from the gun's type. The list constructor bakes createBodyLayer, binds the three
 * parts through the root constructor, and then stores the textures. The attachment render method
 * draws the chosen part with the first texture into a client buffer source. The drawing override
 * draws all three parts with the caller's consumer and colour, and the render variant that takes a
 * pose part draws nothing.
 */
package sheridan.gunscraft.model.attachments.muzzles.compensator;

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

import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

public class ModelCompensator<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	private final ModelPart compensator_ak;
	private final ModelPart compensator_ar;
	private final ModelPart compensator_smg;
	/**
	 * Assigned only by the list constructor; an instance built through the root constructor keeps
	 * it null, and render would then throw at textures.get(0).
	 */
	public List<ResourceLocation> textures;
	public ModelCompensator(List<ResourceLocation> textures) {
		// Delegating first lets the three final part fields be set before textures, and the layer
		// is rebuilt for every instance.
		this(createBodyLayer().bakeRoot());
		this.textures = textures;
	}
	/**
	 * The root must contain children named "compensator_ak", "compensator_ar" and
	 * "compensator_smg", as the layer from createBodyLayer does.
	 */
	public ModelCompensator(ModelPart root) {
		this.compensator_ak = root.getChild("compensator_ak");
		this.compensator_ar = root.getChild("compensator_ar");
		this.compensator_smg = root.getChild("compensator_smg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Each of the three parent parts carries only a pose with its own offset; their boxes sit
		// in child parts, so a whole variant moves with its parent.
		PartDefinition compensator_ak = partdefinition.addOrReplaceChild("compensator_ak", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 24.0F, -5.0F));

		// cube_r1's face set leaves out SOUTH, while cube_r2's set lists all six directions.
		compensator_ak.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(30, 36).addBox(1.0F, 1.0F, 0.0F, 5.0F, 5.0F, 8.0F, new HashSet(Arrays.asList(new Direction[]{Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(0.0F, -4.8426F, -20.0F, 0.0F, 0.0F, 0.7854F));

		compensator_ak.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 6.0F, 6.0F, 17.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(0.0F, -4.1426F, -12.0F, 0.0F, 0.0F, 0.7854F));

		PartDefinition compensator_ar = partdefinition.addOrReplaceChild("compensator_ar", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 24.2F, -2.0F));

		compensator_ar.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 23).addBox(0.0F, 0.0F, 0.0F, 5.0F, 5.0F, 14.0F, new HashSet(Arrays.asList(new Direction[]{Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(0.0F, -3.6F, -19.0F, 0.0F, 0.0F, 0.7854F));

		compensator_ar.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(24, 23).addBox(-1.0F, -1.0F, 0.0F, 6.0F, 6.0F, 7.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(0.0F, -3.0F, -5.0F, 0.0F, 0.0F, 0.7854F));

		PartDefinition compensator_smg = partdefinition.addOrReplaceChild("compensator_smg", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 23.4F, -3.0F));

		// cube_r5's face set has neither NORTH nor SOUTH.
		compensator_smg.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(0, 6).addBox(1.0F, 1.0F, 0.0F, 3.0F, 3.0F, 2.0F, new HashSet(Arrays.asList(new Direction[]{Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST}))), PartPose.m_171423_(0.0F, -2.9F, -1.0F, 0.0F, 0.0F, 0.7854F));

		// Two boxes are chained on one part: a 4x4x9 box starting at z 0 and a 4x4x2 box starting
		// at z 11, which leaves a 2-unit gap between z 9 and z 11.
		compensator_smg.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(29, 0).addBox(0.0F, 0.0F, 0.0F, 4.0F, 4.0F, 9.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))).texOffs(0, 0).addBox(0.0F, 0.0F, 11.0F, 4.0F, 4.0F, 2.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(0.0F, -2.2F, -10.0F, 0.0F, 0.0F, 0.7854F));

		// The 64 by 64 size must match the texture passed in textures.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Draws all three variants regardless of gun type, unlike the attachment render method
		// below.
		compensator_ak.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		compensator_ar.render(poseStack,vertexConsumer,packedLight,packedOverlay,red,green,blue,alpha);
		compensator_smg.render(poseStack,vertexConsumer,packedLight,packedOverlay,red,green,blue,alpha);
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		// compensator_ar is the default: any type other than "ak", "smg" or "pistol" keeps it. For
		// example, "pistol" selects compensator_smg and "ak" selects compensator_ak.
		ModelPart part=compensator_ar;
		if(gun.getType().equals("ak")){
			part=compensator_ak;
		}else if(gun.getType().equals("smg")||gun.getType().equals("pistol")){
			part=compensator_smg;
		}
		if(part!=null){
			// Needs a non-null, non-empty textures list, which only the list constructor supplies.
			part.render(poseStack, buffer.m_6299_(RenderType.m_110458_(textures.get(0))), packedLight, packedOverlay, 1f, 1f, 1f, 1f);
		}
		// The buffer is finished after the draw.
		buffer.m_109911_();
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
	}
}
