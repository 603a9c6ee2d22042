/*
 * Builds and draws a muzzle attachment mesh made of one group named rifle, which holds two cubes.
 * createBodyLayer defines the mesh, and the list constructor bakes it and keeps the texture list.
 * Both IAttachmentModel render overloads draw the group through the client's buffer source with
 * the first texture at full colour, then call m_109911_ on that source. The overload that takes a
 * pose part copies that part's pose onto the group before drawing and resets it afterwards, so a
 * borrowed pose does not carry over to later calls.
 */
package sheridan.gunscraft.model.attachments.muzzles.rifleCompensator;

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
 * rifleCompensator 补偿器
 */
public class ModelRifleCompensator<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * The only group in the mesh, and every draw path in this class goes through it.
	 */
	private final ModelPart rifle;

	/**
	 * Only index 0 is ever read, so the list must hold at least one entry before either
	 * IAttachmentModel render overload runs.
	 */
	public List<ResourceLocation> textures;

	public ModelRifleCompensator(List<ResourceLocation> textures) {
		// Bakes a fresh definition for each instance, so every model owns its own part tree and
		// pose.
		this(createBodyLayer().bakeRoot());
		this.textures = textures;
	}

	/**
	 * Leaves textures unset. The child name must match the group added in createBodyLayer, or the
	 * lookup finds nothing.
	 */
	public ModelRifleCompensator(ModelPart root) {
		this.rifle = root.getChild("rifle");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The group has an empty cube list and only places its two children, so moving the whole
		// attachment means editing just this pose.
		PartDefinition rifle = partdefinition.addOrReplaceChild("rifle", CubeListBuilder.create(), PartPose.m_171419_(1.4F, 20.4F, -31.0F));

		// Both cubes read from texOffs(0, 0), so they share the same area of the 64 by 64 texture.
		rifle.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -1.0F, -1.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.7F, 0.0F, 1.0F, 0.0F, 0.0F, -0.7854F));

		rifle.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -2.0F, -1.0F, 7.0F, 7.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 7.0F, 0.0F, 0.0F, -0.7854F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Left empty, so the attachment never reacts to entity state.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Draws with the caller's consumer and colour and never reads textures, so it also works on an
	 * instance built from a root part.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		rifle.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Only the pose stack, light and overlay affect the result; transform type, ammo, fire time,
	 * hand, fire mode and gun are all ignored.
	 */
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int pPackedLight, int pPackedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
		rifle.render(poseStack,bufferSource.m_6299_(RenderType.m_110452_(textures.get(0))), pPackedLight, pPackedOverlay,1.0F, 1.0F, 1.0F, 1.0F);

		bufferSource.m_109911_();
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int pPackedLight, int pPackedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun ,ModelPart posePart) {
		// The order is copy, draw, reset. Dropping resetPose would leave posePart's pose on the
		// group for the next plain render call.
		rifle.copyFrom(posePart);
		MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
		rifle.render(poseStack,bufferSource.m_6299_(RenderType.m_110452_(textures.get(0))), pPackedLight, pPackedOverlay,1.0F, 1.0F, 1.0F, 1.0F);
		bufferSource.m_109911_();
		rifle.resetPose();
	}

}
