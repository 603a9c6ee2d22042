/*
 * Holds the m1911-style expansion magazine geometry and draws it with one fixed texture, mostly
 * through static methods that share a single baked part. The static initializer calls init when
 * the class is first used, so the static render methods work without any instance. The instance
 * constructor and m_7695_ use a separate part taken from a root that the caller supplies.
 */
package sheridan.gunscraft.model.attachments.mags.pistolExpMag;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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

import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

public class ModelPistolExpMagM1911Style<T extends Entity> extends EntityModel<T> {
	/**
	 * Per-instance part, read only by m_7695_; the static render methods never touch it.
	 */
	private final ModelPart m1911_style;
	/**
	 * Public and mutable, shared by both static render methods; calling init again replaces it
	 * with a newly baked part.
	 */
	public static ModelPart model;
	public static final ResourceLocation TEXTURE = new ResourceLocation("gunscraft", "textures/attachments/mag/pistol_exp_mag/pistol_exp_mag_m1911_style.png");

	static{
		// Runs once when the class is initialized, so model is set before either static render
		// method can read it.
		init();
	}

	public static void init(){
		model = createBodyLayer().bakeRoot().getChild("m1911_style");
	}

	/**
	 * Steps run in order: copy the host pose, draw and flush, then reset. The reset keeps the
	 * copied pose from leaking into the next call through the pose-free overload below.
	 */
	public static void render(ModelPart posePart,PoseStack poseStack, int combinedLight, int combinedOverlay){
		model.copyFrom(posePart);
		MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
		model.render(poseStack, bufferSource.m_6299_(RenderType.m_110452_(TEXTURE)), combinedLight,combinedOverlay);
		bufferSource.m_109911_();
		model.resetPose();
	}

	/**
	 * Draws model in whatever pose it holds at the time; ModelPistolExpMag calls this when it has
	 * no posePart.
	 */
	public static void render(PoseStack poseStack, int combinedLight, int combinedOverlay){
		MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
		model.render(poseStack, bufferSource.m_6299_(RenderType.m_110452_(TEXTURE)), combinedLight,combinedOverlay);
		bufferSource.m_109911_();
	}

	public ModelPistolExpMagM1911Style(ModelPart root) {
		this.m1911_style = root.getChild("m1911_style");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The root part chains two boxes on one builder, each with its own texOffs and Direction
		// set, and adds one posed child box below.
		PartDefinition m1911_style = partdefinition.addOrReplaceChild("m1911_style", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, 0.0F, -0.4F, 6.0F, 5.0F, 16.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST}))).texOffs(0, 21).addBox(-3.0F, 4.0F, 4.6F, 6.0F, 4.0F, 11.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))), PartPose.m_171419_(0.0F, 24.3F, 0.1F));

		PartDefinition cube_r1 = m1911_style.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(23, 21).addBox(-3.0F, -4.0F, 0.0F, 6.0F, 4.0F, 6.0F, new HashSet(Arrays.asList(new Direction[]{Direction.WEST, Direction.UP, Direction.EAST}))), PartPose.m_171423_(0.0F, 5.0F, -0.4F, -0.5236F, 0.0F, 0.0F));

		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,float headPitch) {
	}

	/**
	 * Draws the per-instance part, not the shared static model.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue,float alpha) {
		m1911_style.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue,alpha);
	}
}
