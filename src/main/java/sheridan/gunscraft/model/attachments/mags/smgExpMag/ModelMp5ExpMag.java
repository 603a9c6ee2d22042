/*
 * Builds the geometry of an extended magazine as a single part named "mag" that holds four
 * textured boxes, each with its own pose, on a 128 by 128 texture. createBodyLayer produces the
 * definition, and baking it and passing the root to the constructor binds the mag field. The
 * drawing override then renders that part with the caller's light, overlay and colour. The
 * override that takes an entity and motion values does nothing, so the pose stays as defined.
 */
package sheridan.gunscraft.model.attachments.mags.smgExpMag;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

@OnlyIn(Dist.CLIENT)
public class ModelMp5ExpMag<T extends Entity> extends EntityModel<T> {
	public final ModelPart mag;
	public ModelMp5ExpMag(ModelPart root) {
		// The root must contain a child named "mag", as the baked layer from createBodyLayer does.
		this.mag = root.getChild("mag");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The mag part has no boxes of its own; it only carries a pose, so the four children below
		// are placed together whenever mag is drawn or its pose is copied.
		PartDefinition mag = partdefinition.addOrReplaceChild("mag", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 23.9F, 0.0F));

		// Each box takes a set of Direction values. Only cube_r1's set includes UP, and no set
		// includes DOWN.
		mag.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 0).addBox(-0.0768F, 0.0F, -10.0F, 7.0F, 20.0F, 10.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(-3.4232F, 52.7783F, -9.597F, -0.6981F, 0.0F, 0.0F));

		mag.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(24, 20).addBox(-0.0768F, 0.0F, -10.0F, 7.0F, 20.0F, 10.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(-3.4232F, 35.4577F, 0.403F, -0.5236F, 0.0F, 0.0F));

		mag.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 40).addBox(0.5232F, 0.0F, -10.0F, 7.0F, 20.0F, 10.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(-4.0232F, 16.6639F, 7.2434F, -0.3491F, 0.0F, 0.0F));

		mag.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(48, 0).addBox(-0.0768F, 0.0F, 0.0F, 7.0F, 15.0F, 10.0F, new HashSet(Arrays.asList(new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}))), PartPose.m_171423_(-3.4232F, 0.1553F, 0.0F, -0.1745F, 0.0F, 0.0F));

		// The 128 by 128 size must match the texture this mag is drawn with.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only mag is rendered here; the four boxes are reached as its children.
		mag.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
