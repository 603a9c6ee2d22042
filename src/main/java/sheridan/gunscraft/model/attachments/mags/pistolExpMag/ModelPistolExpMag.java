/*
 * Builds and draws a pistol expansion magazine whose look depends on gun.getSeriesName().
 * "pistol_9mm" draws this class's own exp_mag part with the first texture in the list, "m1911"
 * hands off to the static renderer in ModelPistolExpMagM1911Style, and any other series draws
 * nothing. The geometry comes from createBodyLayer, either baked by the list constructor or handed
 * in as a root by the caller.
 */
package sheridan.gunscraft.model.attachments.mags.pistolExpMag;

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

public class ModelPistolExpMag<T extends Entity> extends EntityModel<T> implements IAttachmentModel {

	/**
	 * Has no boxes of its own; its three child boxes make up the magazine.
	 */
	private final ModelPart exp_mag;
	private ArrayList<ResourceLocation> textures;

	/**
	 * This constructor leaves textures null, so the pistol_9mm render path needs an instance built
	 * with the list constructor.
	 */
	public ModelPistolExpMag(ModelPart root) {
		this.exp_mag = root.getChild("exp_mag");
	}

	/**
	 * Bakes the layer from createBodyLayer itself and keeps the given list by reference; only
	 * index 0 is ever read.
	 */
	public ModelPistolExpMag(ArrayList<ResourceLocation> textures){
		this.exp_mag = createBodyLayer().bakeRoot().getChild("exp_mag");
		this.textures = textures;
	}
	
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Uses an empty builder, so the three posed children carry all the geometry, on a 64 by 64
		// sheet.
		PartDefinition exp_mag = partdefinition.addOrReplaceChild("exp_mag", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition cube_r1 = exp_mag.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(27, 18).addBox(-8.0F, 0.0F, 0.0F, 8.0F, 4.0F, 2.0F, new HashSet(Arrays.asList(new Direction[]{Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(4.0F, 4.9049F, 0.7001F, 0.6545F, 0.0F, 0.0F));

		PartDefinition cube_r2 = exp_mag.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 18).addBox(-4.0F, 2.0F, 1.0F, 8.0F, 4.0F, 11.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.UP, Direction.EAST}))), PartPose.m_171423_(0.0F, 2.2601F, 1.3606F, 0.1309F, 0.0F, 0.0F));

		PartDefinition cube_r3 = exp_mag.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0F, -1.0F, 8.0F, 5.0F, 13.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(0.0F, 1.8F, 1.3F, 0.1309F, 0.0F, 0.0F));

		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue,float alpha) {
		exp_mag.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue,alpha);
	}

	/**
	 * The buffer is fetched and flushed only inside the pistol_9mm branch; the m1911 delegate
	 * handles its own buffer. Because the string constant is the receiver of equals, a null series
	 * name matches neither branch and draws nothing.
	 */
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int combinedLight, int combinedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		if ("pistol_9mm".equals(gun.getSeriesName())) {
			MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
			exp_mag.render(poseStack, buffer.m_6299_(RenderType.m_110431_(textures.get(0))), combinedLight, combinedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
			buffer.m_109911_();
		}else if ("m1911".equals(gun.getSeriesName())) ModelPistolExpMagM1911Style.render(poseStack, combinedLight, combinedOverlay);
	}

	/**
	 * The pistol_9mm branch copies posePart onto exp_mag, draws, resets the pose, then flushes.
	 * The m1911 branch passes posePart on so the delegate does the same with its shared static
	 * part.
	 */
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int combinedLight, int combinedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
		if ("pistol_9mm".equals(gun.getSeriesName())) {
			MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
			exp_mag.copyFrom(posePart);
			exp_mag.render(poseStack, buffer.m_6299_(RenderType.m_110431_(textures.get(0))), combinedLight, combinedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
			exp_mag.resetPose();
			buffer.m_109911_();
		}else if ("m1911".equals(gun.getSeriesName())) ModelPistolExpMagM1911Style.render(posePart,poseStack, combinedLight, combinedOverlay);
	}

}
