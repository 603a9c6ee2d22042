/*
 * Builds and draws a shotgun suppressor mesh with one group named suppressor. The group holds two
 * boxes of its own and three child cubes. createBodyLayer defines the mesh, and the list
 * constructor bakes it and stores the texture list. The plain render overload draws the group with
 * the first texture through the client's buffer source and then calls m_109911_ on that source.
 * The overload that takes a pose part has an empty body.
 */
package sheridan.gunscraft.model.attachments.muzzles.shotgun_suppressor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;

import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.CubeDeformation;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

/**
 * shotgun suppressor
 */
public class ModelShotGunSuppressor<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * The single group that both draw paths use; the root constructor finds it by name.
	 */
	private final ModelPart suppressor;

	/**
	 * Only the first entry is read when drawing, so the list must be non-empty before render is
	 * called.
	 */
	public List<ResourceLocation> textures;

	public ModelShotGunSuppressor(List<ResourceLocation> textures) {
		// Bakes a new definition for each instance instead of sharing one tree between models.
		this(createBodyLayer().bakeRoot());
		this.textures = textures;
	}

	/**
	 * Does not set textures. The name suppressor must match the group added in createBodyLayer.
	 */
	public ModelShotGunSuppressor(ModelPart root) {
		this.suppressor = root.getChild("suppressor");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The first body box reads texture area (0, 79) and the second reads (0, 0), so changing
		// texOffs here shifts which part of the 256 by 256 image each box shows.
		PartDefinition suppressor = partdefinition.addOrReplaceChild("suppressor", CubeListBuilder.create().texOffs(0, 79).addBox(-3.0F, -5.0F, -64.0F, 6.0F, 6.0F, 64.0F, new CubeDeformation(0.0F))
				.texOffs(0, 0).addBox(-6.0F, 0.1962F, -64.0F, 12.0F, 15.0F, 64.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// cube_r1 also reads texOffs(0, 0), which is the same area as the second body box.
		suppressor.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -1.0F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 3.0F, -63.05F, 0.0F, 0.0F, 0.7854F));

		// cube_r2 and cube_r3 form a mirrored pair. Their pose x is 3.0 against -3.0, their last
		// pose value is 1.0472 against -1.0472, and their box x is 0 against -6 with width 6.
		// Editing one usually means editing the other.
		suppressor.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(76, 85).addBox(0.0F, 0.0F, 0.0F, 6.0F, 3.0F, 64.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -5.0F, -64.0F, 0.0F, 0.0F, 1.0472F));

		suppressor.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(88, 15).addBox(-6.0F, 0.0F, 0.0F, 6.0F, 3.0F, 64.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -5.0F, -64.0F, 0.0F, 0.0F, -1.0472F));
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	/**
	 * Empty, so entity movement never changes the model.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Uses the caller's consumer and colour, so the texture list is not involved here.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		suppressor.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Of all the arguments, only the pose stack, light and overlay are used; the gun and firing
	 * state have no effect on what is drawn.
	 */
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int pPackedLight, int pPackedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
		suppressor.render(poseStack,bufferSource.m_6299_(RenderType.m_110452_(this.textures.get(0))), pPackedLight, pPackedOverlay,1.0F, 1.0F, 1.0F, 1.0F);
		bufferSource.m_109911_();
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int pPackedLight, int pPackedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun  ,ModelPart posePart) {

	}
}
