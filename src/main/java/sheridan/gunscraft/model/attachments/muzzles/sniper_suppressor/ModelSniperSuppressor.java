/*
 * Builds and draws a sniper suppressor mesh with two alternative groups, normal and cal_50. Both
 * are defined in createBodyLayer, baked together and looked up by name in the root constructor.
 * The plain render overload draws one of them per call, chosen from the gun's type string, with
 * the first texture through the client's buffer source, and then calls m_109911_ on that source.
 * m_7695_ instead draws both groups with the caller's consumer and colour. Every box here receives
 * its own set of all Direction values in place of a CubeDeformation.
 */
package sheridan.gunscraft.model.attachments.muzzles.sniper_suppressor;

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

/**
 * 狙击枪消音器
 */
public class ModelSniperSuppressor<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * Only index 0 is read by render, so the list needs at least one entry before drawing.
	 */
	public List<ResourceLocation> textures;
	/**
	 * Default group, drawn for every gun type except the one matched in render.
	 */
	private final ModelPart normal;
	/**
	 * Alternative group, drawn only when the gun type is exactly cal_50_rifle.
	 */
	private final ModelPart cal_50;
	public ModelSniperSuppressor(List<ResourceLocation> textures) {
		// Each instance bakes its own definition, so both groups exist in every model even though
		// render draws just one.
		this(createBodyLayer().bakeRoot());
		this.textures = textures;
	}

	/**
	 * Both names must match the groups created in createBodyLayer; textures stays unset on this
	 * path.
	 */
	public ModelSniperSuppressor(ModelPart root) {
		this.normal = root.getChild("normal");
		this.cal_50 = root.getChild("cal_50");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Both groups use the same pose values (0, 24, 0), so swapping between them keeps the
		// attachment at the same spot. The two body boxes here mirror each other: x -6.0622 and
		// 2.0622, each with width 4.
		PartDefinition normal = partdefinition.addOrReplaceChild("normal", CubeListBuilder.create()
				.texOffs(317, 110).addBox(-6.0622F, -3.5F, -67.0F,
						4.0F, 7.0F, 68.0F, new HashSet<>(Arrays.asList(Direction.values())))
				.texOffs(317, 0).addBox(2.0622F, -3.5F, -67.0F,
						4.0F, 7.0F, 68.0F, new HashSet<>(Arrays.asList(Direction.values())))
				, PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		// cube_r1 to cube_r4 share the same box size and the same pose z of -66. They differ only
		// in position, in the sign of the last pose value (0.5236 or -0.5236) and in texture area.
		normal.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(214, 210)
				.addBox(-5.0F, -2.0F, -1.0F,
						7.0F, 4.0F, 68.0F, new HashSet<>(Arrays.asList(Direction.values())))
				, PartPose.m_171423_(-0.7321F, 4.2679F, -66.0F, 0.0F, 0.0F, 0.5236F));

		normal.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0,294).addBox(-5.0F, 0.0F, -1.0F,
						7.0F, 4.0F, 68.0F, new HashSet<>(Arrays.asList(Direction.values())))
				, PartPose.m_171423_(4.3301F, -4.5F, -66.0F, 0.0F, 0.0F, 0.5236F));

		normal.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(239, 282).addBox(-7.0F, -2.0F, -1.0F,
						7.0F, 4.0F, 68.0F, new HashSet<>(Arrays.asList(Direction.values())))
				, PartPose.m_171423_(5.0622F, 1.7679F, -66.0F, 0.0F, 0.0F, -0.5236F));


		normal.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(82, 299).addBox(-7.0F, 0.0F, -1.0F,
						7.0F, 4.0F, 68.0F, new HashSet<>(Arrays.asList(Direction.values())))
				, PartPose.m_171423_(0.0F, -7.0F, -66.0F, 0.0F, 0.0F, -0.5236F));


		// Every cal_50 box has depth 93 starting at z -91, against 68 starting at z -67 for
		// normal. The first and third boxes mirror each other at x 3.4497 and -8.4497, each with
		// width 5.
		PartDefinition cal_50 = partdefinition.addOrReplaceChild("cal_50", CubeListBuilder.create()
				.texOffs(214, 110).addBox(3.4497F, -3.5503F, -91.0F, 5.0F, 7.0F, 93.0F, new HashSet<>(Arrays.asList(Direction.values())))
				.texOffs(107, 201).addBox(-3.5F, -8.5F, -91.0F, 7.0F, 5.0F, 93.0F, new HashSet<>(Arrays.asList(Direction.values())))
				.texOffs(214, 10).addBox(-8.4497F, -3.5503F, -91.0F, 5.0F, 7.0F, 93.0F, new HashSet<>(Arrays.asList(Direction.values())))
				.texOffs(0, 0).addBox(-3.5F, 3.3995F, -91.0F, 7.0F, 5.0F, 93.0F, new HashSet<>(Arrays.asList(Direction.values())))
				, PartPose.m_171419_(0.0F, 24.0F, 0.0F));


		// cube_r5 to cube_r8 use the values 0.7854 and -0.7854 in the last pose slot. Three of
		// them start their box at z -6 with pose z -85, while cube_r5 starts at z 0 with pose z
		// -91.
		cal_50.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(0, 98).addBox(-7.0F, -1.0F, 0.0F, 7.0F,
						5.0F, 93.0F, new HashSet<>(Arrays.asList(Direction.values())))
				, PartPose.m_171423_(5.6213F, 0.6213F, -91.0F, 0.0F, 0.0F, -0.7854F));

		cal_50.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(107, 5).addBox(-5.0F, -3.0F, -6.0F, 7.0F,
				5.0F, 93.0F, new HashSet<>(Arrays.asList(Direction.values())))
				, PartPose.m_171423_(-3.5F, 5.5711F, -85.0F, 0.0F, 0.0F, 0.7854F));



		cal_50.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(107, 103).addBox(-5.0F, 0.0F, -6.0F, 7.0F,
				5.0F, 93.0F, new HashSet<>(Arrays.asList(Direction.values())))
				, PartPose.m_171423_(7.0355F, -4.9645F, -85.0F, 0.0F, 0.0F, 0.7854F));


		cal_50.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(0, 196).addBox(-7.0F, 0.0F, -6.0F, 7.0F,
				5.0F, 93.0F, new HashSet<>(Arrays.asList(Direction.values())))
				, PartPose.m_171423_(-3.5F, -8.5F, -85.0F, 0.0F, 0.0F, -0.7854F));

		return LayerDefinition.create(meshdefinition, 512, 512);
	}

	/**
	 * Empty, so neither group responds to entity state.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Draws both groups together, unlike render, which picks just one.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		normal.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		cal_50.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int pPackedLight, int pPackedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
		ModelPart part = this.normal;
		// The match is exact and case-sensitive: a type of "cal_50_rifle" selects cal_50, and any
		// other string keeps normal. gun and its getType() result must both be non-null, because
		// equals is called on that result.
		if(gun.getType().equals("cal_50_rifle")){
			part = this.cal_50;
		}
		if(part != null)
			part.render(poseStack,bufferSource.m_6299_(RenderType.m_110452_(this.textures.get(0))), pPackedLight, pPackedOverlay,1.0F, 1.0F, 1.0F, 1.0F);
		// Called whether or not a part was drawn, so every render call ends with this step on the
		// same buffer source.
		bufferSource.m_109911_();
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int pPackedLight, int pPackedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun   ,ModelPart posePart) {

	}
}
