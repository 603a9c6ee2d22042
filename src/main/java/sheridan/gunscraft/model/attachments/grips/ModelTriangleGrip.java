/*
 * Client-side model of a triangular grip attachment: one part named "triangle_grip" made of three
 * stacked flat boxes plus three posed children. createBodyLayer defines the mesh on a 128 by 128
 * texture, and the only public constructor bakes it and stores the texture list, of which just
 * element 0 is drawn. One IAttachmentModel render uses the baked pose. The other copies a supplied
 * part's pose, draws, then resets it.
 */
package sheridan.gunscraft.model.attachments.grips;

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

public class ModelTriangleGrip<T extends Entity> extends EntityModel<T> implements IAttachmentModel
{
	/**
	 * Root part; the three child cubes added in createBodyLayer sit beneath it.
	 */
	private final ModelPart triangle_grip;

	/**
	 * Only index 0 is read at draw time, so an empty list fails inside either IAttachmentModel
	 * render.
	 */
	List<ResourceLocation> textures;
	public ModelTriangleGrip(List<ResourceLocation> textures)
	{
		this(createBodyLayer().bakeRoot());
		this.textures=textures;
	}
	/**
	 * Private, so each instance comes from the list constructor and gets its textures assigned
	 * right after baking.
	 */
	private ModelTriangleGrip(ModelPart root)
	{
		this.triangle_grip=root.getChild("triangle_grip");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		PartDefinition triangle_grip = partdefinition.addOrReplaceChild("triangle_grip", CubeListBuilder.create()
				.texOffs(0, 0)
				.addBox(-5.0F, -1.5F, -22.5F, 10.0F, 2.0F, 45.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(0, 47)
				.addBox(-3.0F, 0.5F, -22.5F, 6.0F, 1.0F, 45.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(65, 0)
				.addBox(-3.0F, 1.5F, -22.5F, 6.0F, 2.0F, 20.0F,
						new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Pose values such as 18.5958 and 16.0702 are taken as given; the box runs 18 units along
		// z from 0.
		triangle_grip.addOrReplaceChild("cube_r1", CubeListBuilder.create()
				.texOffs(65, 22)
				.addBox(-6.0F, -3.0F, 0.0F, 6.0F, 3.0F, 18.0F,
						new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(3.0F, 18.5958F, 16.0702F, 1.2654F, 0.0F, 0.0F));

		// Box starts at z 2 rather than 0 and runs 23 units; NORTH and SOUTH are both left out of
		// its direction set.
		triangle_grip.addOrReplaceChild("cube_r2", CubeListBuilder.create()
				.texOffs(57, 47)
				.addBox(-6.0F, -3.0F, 2.0F, 6.0F, 3.0F, 23.0F,
						new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))),
				PartPose.m_171423_(3.0F, 1.5F, -5.9F, -0.6545F, 0.0F, 0.0F));

		// Reuses texture offset (0, 0) with the first base box; at y 2.0858 and z -21.0858 it sits
		// near the front end, z -22.5.
		triangle_grip.addOrReplaceChild("cube_r3", CubeListBuilder.create()
				.texOffs(0, 0)
				.addBox(-3.0F, 0.0F, 0.0F, 6.0F, 2.0F, 2.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.EAST))),
				PartPose.m_171423_(0.0F, 2.0858F, -21.0858F, -0.7854F, 0.0F, 0.0F));

		// 128 by 128 gives room for the 45-unit-long boxes; texOffs values up to (65, 22) and (57,
		// 47) index into it.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Empty, so the triangle grip never reacts to entity state.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		triangle_grip.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		// Fetches its own buffer and draws with texture 0 in full white, opaque colour, using
		// whatever pose the part holds.
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		triangle_grip.render(poseStack, buffer.m_6299_(RenderType.m_110452_(textures.get(0))), packedLight, packedOverlay,1f,1f,1f, 1f);
		buffer.m_109911_();
	}

	// Renders using the pose of the given part, then restores the default pose.
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
		// Must come before the draw so the copied pose is the one rendered.
		triangle_grip.copyFrom(posePart);
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		triangle_grip.render(poseStack, buffer.m_6299_(RenderType.m_110452_(textures.get(0))), packedLight, packedOverlay,1f,1f,1f, 1f);
		buffer.m_109911_();
		// Restores the baked pose so the other render method, which sets no pose, is not affected
		// by this call.
		triangle_grip.resetPose();
	}
}
