/*
 * Defines a small part tree and draws it. create() builds a root with two child bones holding
 * textured boxes on a 16 by 16 texture. The constructor takes the baked tree and looks parts up by
 * the names create() gave them. Rendering applies root's transform, then draws both bones beneath
 * it.
 */
package sheridan.gunscraft.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;

import sheridan.gunscraft.animation.keyFrame.copyAniamtion.HierarchicalModel;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

public class ModelTest<T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart bone;
	private final ModelPart bone2;
	private final ModelPart root;

	/**
	 * The part passed in must hold a child "root" with children "bone" and "bone2", or the lookups
	 * here fail.
	 */
	public ModelTest(ModelPart root) {
		this.root = root.getChild("root");
		this.bone = this.root.getChild("bone");
		this.bone2 = this.root.getChild("bone2");
	}

	public static LayerDefinition create() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The root sits at the origin, so children are placed only by their own offsets.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// bone is offset 23 units along y from root.
		PartDefinition bone = root.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 23.0F, 0.0F));

		// Only five faces get UVs here, with WEST left out. The box starts at (-3, -9, -1) and is
		// 2 wide on each axis. The rotation of -0.21816616 and 0.04363323 radians equals -12.5 and
		// 2.5 degrees.
		bone.addOrReplaceChild("cube1", CubeListBuilder.create()
				.addBox(new HashSet<>(Arrays.asList(
						new ModelPart.UvPolygon(Direction.NORTH, 6.0F, 4.0F, 8.0F, 6.0F),
						new ModelPart.UvPolygon(Direction.EAST, 6.0F, 6.0F, 8.0F, 8.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 0.0F, 8.0F, 2.0F, 10.0F),
						new ModelPart.UvPolygon(Direction.UP, 2.0F, 8.0F, 4.0F, 10.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 8.0F, 2.0F, 10.0F, 4.0F))), -3.0F, -9.0F, -1.0F, 2.0F, 2.0F, 2.0F)
		, PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, -0.21816616F, 0.04363323F));

		// All six faces get UVs. The x rotation of 0.2617994 radians is 15 degrees.
		bone.addOrReplaceChild("cube2", CubeListBuilder.create()
				.addBox(new HashSet<>(Arrays.asList(
						new ModelPart.UvPolygon(Direction.NORTH, 4.0F, 8.0F, 6.0F, 10.0F),
						new ModelPart.UvPolygon(Direction.EAST, 8.0F, 4.0F, 10.0F, 6.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 6.0F, 8.0F, 8.0F, 10.0F),
						new ModelPart.UvPolygon(Direction.WEST, 8.0F, 6.0F, 10.0F, 8.0F),
						new ModelPart.UvPolygon(Direction.UP, 8.0F, 8.0F, 10.0F, 10.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 0.0F, 10.0F, 2.0F, 12.0F))), -1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F)
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2617994F, 0.1308997F, -0.08726646F));

		// bone4 has no boxes, only an offset of -10 on y under bone.
		bone.addOrReplaceChild("bone4", CubeListBuilder.create(), PartPose.m_171419_(0.0F, -10.0F, 0.0F));

		// bone2 sits one unit above bone, at 22 instead of 23 on y.
		PartDefinition bone2 = root.addOrReplaceChild("bone2", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 22.0F, 0.0F));

		// NORTH is left out, and the box is 2.5 wide on x.
		bone2.addOrReplaceChild("cube3", CubeListBuilder.create()
				.addBox(new HashSet<>(Arrays.asList(
						new ModelPart.UvPolygon(Direction.EAST, 6.0F, 2.0F, 8.0F, 4.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 0.0F, 2.0F, 3.0F, 4.0F),
						new ModelPart.UvPolygon(Direction.WEST, 4.0F, 6.0F, 6.0F, 8.0F),
						new ModelPart.UvPolygon(Direction.UP, 3.0F, 0.0F, 6.0F, 2.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 3.0F, 2.0F, 6.0F, 4.0F))), 1.5F, -5.0F, 3.0F, 2.5F, 2.0F, 2.0F)
		, PartPose.m_171423_(0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.47996554F));

		// bone3 carries two boxes. The second leaves out WEST and UP, so those faces get no UVs.
		bone2.addOrReplaceChild("bone3", CubeListBuilder.create()
				.addBox(new HashSet<>(Arrays.asList(
						new ModelPart.UvPolygon(Direction.NORTH, 0.0F, 4.0F, 2.0F, 6.0F),
						new ModelPart.UvPolygon(Direction.EAST, 2.0F, 4.0F, 4.0F, 6.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 4.0F, 4.0F, 6.0F, 6.0F),
						new ModelPart.UvPolygon(Direction.WEST, 0.0F, 6.0F, 2.0F, 8.0F),
						new ModelPart.UvPolygon(Direction.UP, 6.0F, 0.0F, 8.0F, 2.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 2.0F, 6.0F, 4.0F, 8.0F))), -5.0F, -2.0F, -5.0F, 2.0F, 2.0F, 2.0F)
				.addBox(new HashSet<>(Arrays.asList(
						new ModelPart.UvPolygon(Direction.NORTH, 10.0F, 0.0F, 12.0F, 2.0F),
						new ModelPart.UvPolygon(Direction.EAST, 2.0F, 10.0F, 4.0F, 12.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 10.0F, 2.0F, 12.0F, 4.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 6.0F, 10.0F, 8.0F, 12.0F))), -1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F)
		, PartPose.m_171423_(-4.0F, 2.0F, -1.0F, 0.0F, 0.0F, -0.21816616F));
		// Every UV coordinate above stays within 0 to 12, so all of them fit this 16 by 16
		// texture.
		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	@Override
	public ModelPart root() {
		return root;
	}

	/**
	 * Left empty, so parts keep the poses built in create() every frame.
	 */
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Pushes a pose entry that is popped at the end, so root's transform does not leak to the
		// caller's stack.
		poseStack.m_85836_();
		// Root's transform is applied once, and both bones then render relative to it.
		root.translateAndRotate(poseStack);
		bone.render(poseStack, buffer, packedLight, packedOverlay);
		bone2.render(poseStack, buffer, packedLight, packedOverlay);
		poseStack.m_85849_();
	}
}
