/*
 * Builds a box model of a magazine with two bodies, one drawn when the gun type is "rifle" and one
 * when it is "DMR". createBodyLayer describes both bodies as named children of one root. A
 * constructor bakes that layer and keeps the two child parts. The attachment render methods pick a
 * part from gun.getType() and draw it with the first texture of the supplied list. The overload
 * taking a posePart copies that part's pose onto the shared field for one draw and then calls
 * resetPose, because the same part objects are reused on every call.
 */
package sheridan.gunscraft.model.attachments.mags.rifleExpMag;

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

public class ModelRifleExpMag<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * Drawn when the gun type is exactly "rifle"; mag below is drawn for "DMR".
	 */
	private final ModelPart mag_rifle;
	private final ModelPart mag;
	/**
	 * Only index 0 is read, so the list needs at least one entry. It is set only by the list
	 * constructor, so an instance built from a root part has no textures for the attachment render
	 * methods.
	 */
	private ArrayList<ResourceLocation> textures;

	public ModelRifleExpMag(ArrayList<ResourceLocation> textures) {
		// Bakes a fresh root from createBodyLayer and passes it to the root constructor, which
		// pulls out both named children.
		this(createBodyLayer().bakeRoot());
		this.textures = textures;
	}

	public ModelRifleExpMag(ModelPart root) {
		// These child names must match the names added in createBodyLayer.
		this.mag_rifle = root.getChild("mag_rifle");
		this.mag = root.getChild("mag");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Rifle body: a single box 6 wide, 23 tall and 21 deep, from x -3 to 3, offset by 24 on y.
		// Only four of its six directions are listed in its face set.
		PartDefinition mag_rifle = partdefinition.addOrReplaceChild("mag_rifle", CubeListBuilder.create().texOffs(55, 30).addBox(-3.0F, 0.0F, 0.0F, 6.0F, 23.0F, 21.0F, new HashSet<Direction>(
				Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Two strips placed at (2, 23, 0) and tilted by -0.0436 on the first angle. With x at 2,
		// the box starting at -5.5 spans -3.5 to 3.5, and the one starting at -5 spans -3 to 3,
		// the body's width.
		mag_rifle.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(68, 74).addBox(-5.5F, 0.0F, -1.0F, 7.0F, 1.0F, 23.0F, new HashSet<Direction>(
				Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(88, 25)
				.addBox(-5.0F, -2.0F, 0.0F, 6.0F, 2.0F, 21.0F, new HashSet<Direction>(
						Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))),
		PartPose.m_171423_(2.0F, 23.0F, 0.0F, -0.0436F, 0.0F, 0.0F));

		// DMR body: four boxes. The second spans y 20 to 45, so it overlaps the first (0 to 25) by
		// 5. The last two are thin plates near y 42 to 50, one at each end of z.
		PartDefinition mag = partdefinition.addOrReplaceChild("mag", CubeListBuilder.create().texOffs(0, 51).addBox(-5.0F, 0.0F, 0.0F, 10.0F, 25.0F, 24.0F, new HashSet<Direction>(
				Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(0, 0)
				.addBox(-6.0F, 20.0F, -1.0F, 12.0F, 25.0F, 26.0F, new HashSet<Direction>(
						Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(0, 8)
				.addBox(-5.5F, 44.1906F, 22.2904F, 11.0F, 6.0F, 2.0F, new HashSet<Direction>(
						Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(0, 0)
		.addBox(-5.5F, 41.7864F, -0.5836F, 11.0F, 6.0F, 2.0F, new HashSet<Direction>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))),
		PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Bottom strip placed at the last plate's corner (4.5, 47.7864, -0.5836) and tilted by
		// -0.1047. Its box starts at x -10, so it spans -5.5 to 5.5, the same width as the plates.
		mag.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(50, 0).addBox(-10.0F, -2.0F, 0.0F, 11.0F, 2.0F, 23.0F, new HashSet<Direction>(
				Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))),
		PartPose.m_171423_(4.5F, 47.7864F, -0.5836F, -0.1047F, 0.0F, 0.0F));

		// The texOffs values above are positions on this 256 by 256 sheet.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	/**
	 * Nothing depends on the entity, so the parts keep their baked pose.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Draws both bodies with the caller's consumer and colour, whereas the attachment methods
		// below draw only one.
		mag_rifle.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		mag.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		ModelPart part = null;
		// Comparing from the literal keeps a null type from throwing; part then stays null and
		// nothing is drawn.
		if("DMR".equals(gun.getType())) {part=mag;}
		else if ("rifle".equals(gun.getType())) {part=mag_rifle;}
		if(part != null) {//模型层是否生效
			// Vertices go to the game's shared buffer source rather than a caller-supplied
			// consumer, and the colour is fixed at opaque white.
			MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
			part.render(poseStack, buffer.m_6299_(RenderType.m_110431_(textures.get(0))), packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
			// Runs only after the part has written its vertices, on the same buffer source that
			// supplied the consumer.
			buffer.m_109911_();
		}
	}
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
		if("DMR".equals(gun.getType())) {
			MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
			// Takes the gun part's pose for this one draw. resetPose runs right after drawing,
			// before the next render reuses the shared part.
			mag.copyFrom(posePart);
			mag.render(poseStack, buffer.m_6299_(RenderType.m_110431_(textures.get(0))), packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
			mag.resetPose();
			buffer.m_109911_();
		}
		else if ("rifle".equals(gun.getType())){
			MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
			// Same sequence as the DMR branch, applied to the rifle body.
			mag_rifle.copyFrom(posePart);
			mag_rifle.render(poseStack, buffer.m_6299_(RenderType.m_110431_(textures.get(0))), packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
			mag_rifle.resetPose();
			buffer.m_109911_();
		}
	}

}
