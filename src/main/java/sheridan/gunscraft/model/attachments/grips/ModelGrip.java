/*
 * Client-only model of a grip attachment built from one base box, four posed child cubes and an
 * empty child, all under a single "grip" part. createBodyLayer defines the mesh, and the list
 * constructor bakes it and keeps the "grip" child plus the texture list. Element 0 of that list is
 * read each time one of the IAttachmentModel render methods draws. Those methods fetch their own
 * buffer from the Minecraft instance, while m_7695_ draws into whatever consumer and colour its
 * caller passes.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

/**
 * Marked client-side because it touches rendering classes such as PoseStack, Minecraft and
 * RenderType.
 */
@OnlyIn(Dist.CLIENT)
public class ModelGrip<T extends Entity> extends EntityModel<T> implements IAttachmentModel
{
	/**
	 * Root of all drawn geometry, including the sub-parts that createBodyLayer adds under "grip".
	 */
	private final ModelPart grip;

	/**
	 * Package-private and reassignable; only index 0 is read, so the list needs at least one entry
	 * before either IAttachmentModel render runs.
	 */
	List<ResourceLocation> textures;
	/**
	 * Builds a new mesh for each instance, so each model has its own parts and its own pose state;
	 * textures is set only after the delegated constructor returns.
	 */
	public ModelGrip(List<ResourceLocation> textures)
	{
		this(createBodyLayer().bakeRoot());
		this.textures=textures;
	}
	/**
	 * Does not assign textures, so a model made only through this constructor has no texture list
	 * for the two IAttachmentModel renders.
	 */
	public ModelGrip(ModelPart root)
	{
		this.grip= root.getChild("grip");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Base box from corner (-5, 0, -7) with size 10, 5, 15, so it spans x -5 to 5, y 0 to 5
		// and z -7 to 8; all six directions are listed.
		PartDefinition grip = partdefinition.addOrReplaceChild("grip", CubeListBuilder.create()
				.texOffs(0, 0)
				.addBox(-5.0F, 0.0F, -7.0F, 10.0F, 5.0F, 15.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Largest child: 7 by 25 by 7, spanning y -4 to 21 before its pose is applied, which
		// passes -0.7854 as its fifth value, the same as cube_r2.
		grip.addOrReplaceChild("cube_r1", CubeListBuilder.create()
				.texOffs(0, 20)
				.addBox(-4.5F, -4.0F, -2.5F, 7.0F, 25.0F, 7.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(1.4F, 12.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		// Only four directions are passed here, leaving out DOWN and UP.
		grip.addOrReplaceChild("cube_r2", CubeListBuilder.create()
				.texOffs(28, 20)
				.addBox(-2.5F, -3.0F, -2.5F, 5.0F, 3.0F, 5.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(0.0F, 8.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		// Reuses texture offset (0, 0), the same region as the base box.
		grip.addOrReplaceChild("cube_r3", CubeListBuilder.create()
				.texOffs(0, 0)
				.addBox(-1.0F, 0.0F, -3.0F, 1.0F, 3.0F, 3.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(6.0F, 2.4F, 6.9F, -0.7854F, 0.0F, 0.0F));

		// Same 1 by 3 by 3 box and the same values as cube_r3 except y (2.5 against 2.4) and z
		// (-1.7 against 6.9).
		grip.addOrReplaceChild("cube_r4", CubeListBuilder.create()
				.texOffs(5, 3)
				.addBox(-1.0F, 0.0F, -3.0F, 1.0F, 3.0F, 3.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(6.0F, 2.5F, -1.7F, -0.7854F, 0.0F, 0.0F));

		// Uses an empty CubeListBuilder, so this child holds no boxes and draws nothing.
		grip.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// 64 by 64 is the texture size that the texOffs coordinates above index into.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}


	/**
	 * Left empty, so entity state never changes this model; the pose changes only through copyFrom
	 * in the posePart render.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		grip.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		// Ignores any caller buffer and draws with the grip's current pose, which is the baked
		// default unless copyFrom has changed it.
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		grip.render(poseStack, buffer.m_6299_(RenderType.m_110452_(textures.get(0))), packedLight, packedOverlay,1f,1f,1f, 1f);
		buffer.m_109911_();
	}

	// Renders using the pose of the given part, then restores the default pose.
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
		// Has to run before the draw, since render uses the part's pose at that moment.
		grip.copyFrom(posePart);
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		grip.render(poseStack, buffer.m_6299_(RenderType.m_110452_(textures.get(0))), packedLight, packedOverlay,1f,1f,1f, 1f);
		buffer.m_109911_();
		// Without this reset, the copied pose would carry into later calls of the other render
		// method, which never sets a pose itself.
		grip.resetPose();
	}
}
