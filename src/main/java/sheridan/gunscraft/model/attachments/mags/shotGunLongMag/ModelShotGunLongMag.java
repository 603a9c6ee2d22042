/*
 * Builds a long tube-shaped magazine from boxes and draws it on every gun passed in, whatever its
 * type. createBodyLayer describes one part, "mag": four straight and four tilted strips 160 units
 * long, plus small boxes at the far end. The list constructor bakes the layer and keeps that part.
 * The attachment render methods draw it with the first texture of the supplied list. The posePart
 * overload copies a pose onto the shared part for one draw and calls resetPose afterwards.
 */
package sheridan.gunscraft.model.attachments.mags.shotGunLongMag;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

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

public class ModelShotGunLongMag<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	private final ModelPart mag;
	/**
	 * Only index 0 is read, so the list needs at least one entry. The root constructor never sets
	 * it, so only list-built instances have textures for the attachment render methods.
	 */
	private ArrayList<ResourceLocation> textures;
	public ModelShotGunLongMag(ModelPart root) {
		this.mag = root.getChild("mag");
	}

	public ModelShotGunLongMag(ArrayList<ResourceLocation> textures) {
		// Bakes the layer itself instead of delegating, and takes only the "mag" child.
		this.mag = createBodyLayer().bakeRoot().getChild("mag");
		this.textures = textures;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Straight walls: the top and bottom strips are 3 wide and 1 thick, the side strips 1 wide
		// and 3 tall, each running z -160 to 0. The four 3-deep boxes span z -161 to -158 at the
		// far end.
		PartDefinition mag = partdefinition.addOrReplaceChild("mag", CubeListBuilder.create().texOffs(332, 483).addBox(-1.5F, -3.6F, -160.0F, 3.0F, 1.0F, 160.0F, new HashSet<Direction>(
				Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))).texOffs(332, 322)
				.addBox(-1.5F, 2.6426F, -160.0F, 3.0F, 1.0F, 160.0F, new HashSet<Direction>(
						Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))).texOffs(498, 486)
				.addBox(-3.6213F, -1.4787F, -160.0F, 1.0F, 3.0F, 160.0F, new HashSet<Direction>(
						Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))).texOffs(498, 323)
				.addBox(2.6213F, -1.4787F, -160.0F, 1.0F, 3.0F, 160.0F, new HashSet<Direction>(
						Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST))).texOffs(157, 157)
				.addBox(-0.0858F, -1.4858F, -161.0F, 3.0F, 3.0F, 3.0F, new HashSet<Direction>(
						Arrays.asList(Direction.NORTH, Direction.EAST))).texOffs(157, 320).addBox(-2.9142F, -1.4858F, -161.0F, 3.0F, 3.0F, 3.0F, new HashSet<Direction>(
						Arrays.asList(Direction.WEST, Direction.NORTH))).texOffs(323, 160)
				.addBox(-1.5F, 0.9284F, -161.0F, 3.0F, 2.0F, 3.0F, new HashSet<Direction>(
				Arrays.asList(Direction.UP, Direction.NORTH))).texOffs(323, 323).addBox(-1.5F, -2.9F, -161.0F, 3.0F, 2.0F, 3.0F, new HashSet<Direction>(
						Arrays.asList(Direction.DOWN, Direction.NORTH))),
		PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// cube_r1 to cube_r4 are short 3-deep pieces at the far end. Each is placed at a corner
		// between the end boxes and turned by 0.7854 in one direction or the other on the last
		// angle.
		mag.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(655, 319).addBox(-2.0F, 0.0F, -1.0F, 2.0F, 1.0F, 3.0F, new HashSet<Direction>(
				Arrays.asList(Direction.DOWN, Direction.NORTH))),
		PartPose.m_171423_(-1.5F, -2.9F, -160.0F, 0.0F, 0.0F, -0.7854F));

		mag.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(655, 158).addBox(-2.0F, 0.0F, -1.0F, 2.0F, 1.0F, 3.0F, new HashSet<Direction>(
				Arrays.asList(Direction.UP, Direction.NORTH))),
		PartPose.m_171423_(2.2071F, 0.8071F, -160.0F, 0.0F, 0.0F, -0.7854F));

		mag.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(321, 646).addBox(1.0F, 0.0F, -1.0F, 2.0F, 1.0F, 3.0F, new HashSet<Direction>(
				Arrays.asList(Direction.DOWN, Direction.NORTH))),
		PartPose.m_171423_(0.7929F, -3.6071F, -160.0F, 0.0F, 0.0F, 0.7854F));

		mag.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(157, 644).addBox(1.0F, 0.0F, -1.0F, 2.0F, 1.0F, 3.0F, new HashSet<Direction>(
				Arrays.asList(Direction.UP, Direction.NORTH))),
		PartPose.m_171423_(-2.9142F, 0.1F, -160.0F, 0.0F, 0.0F, 0.7854F));

		// cube_r5 to cube_r8 are the tilted long walls. A z position of -159 plus the box's z
		// start of -1 puts each at -160, and a depth of 160 carries it to 0, like the straight
		// walls.
		mag.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(0, 326).addBox(0.0F, 0.0F, -1.0F, 3.0F, 1.0F, 160.0F, new HashSet<Direction>(
				Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))),
		PartPose.m_171423_(-2.9142F, 0.8142F, -159.0F, 0.0F, 0.0F, 0.7854F));

		mag.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(166, 328).addBox(0.0F, 0.0F, -1.0F, 3.0F, 1.0F, 160.0F, new HashSet<Direction>(
				Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))),
		PartPose.m_171423_(1.5F, -3.6F, -159.0F, 0.0F, 0.0F, 0.7854F));

		// Mirror of cube_r5: x is 2.9142 instead of -2.9142, the box starts at -3 instead of 0,
		// and the turn has the opposite sign.
		mag.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(332, 0).addBox(-3.0F, 0.0F, -1.0F, 3.0F, 1.0F, 160.0F, new HashSet<Direction>(
				Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))),
		PartPose.m_171423_(2.9142F, 0.8142F, -159.0F, 0.0F, 0.0F, -0.7854F));

		mag.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(332, 161).addBox(-3.0F, 0.0F, -1.0F, 3.0F, 1.0F, 160.0F, new HashSet<Direction>(
				Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))),
		PartPose.m_171423_(-1.5F, -3.6F, -159.0F, 0.0F, 0.0F, -0.7854F));

		// The texOffs values above reach 655 across and 646 down, so they need a sheet larger than
		// 512; this one is 1024 by 1024.
		return LayerDefinition.create(meshdefinition, 1024, 1024);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		mag.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		// There is no gun-type check, so the tube is drawn for every gun.
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		// Colour is fixed at opaque white, and the texture comes from the list rather than from a
		// caller-supplied consumer.
		mag.render(poseStack, buffer.m_6299_(RenderType.m_110431_(textures.get(0))), packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
		// Runs only after the part has written its vertices, on the same buffer source that
		// supplied the consumer.
		buffer.m_109911_();
	}
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		// The gun part's pose applies only to this draw. resetPose runs right after drawing,
		// before the next render reuses the shared part.
		mag.copyFrom(posePart);
		mag.render(poseStack, buffer.m_6299_(RenderType.m_110431_(textures.get(0))), packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
		mag.resetPose();
		buffer.m_109911_();
	}

}
