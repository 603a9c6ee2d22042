/*
 * Builds and draws a laser-sight grip attachment that has two shapes, a pistol variant and a rifle
 * variant, baked from one 144 by 144 textured layer. The attachment render methods ask the gun
 * whether it is a pistol, draw only the matching variant with the first texture in textures, and
 * in some display contexts first draw a beam through the static shared ModelLaser. The beam starts
 * at an empty child part of that variant, after the matrix has taken the variant's pose. A second
 * render overload copies a pose from a caller-given part onto the variant, draws, then resets it.
 */
package sheridan.gunscraft.model.attachments.grips.laserSight;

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

public class ModelLaserSight<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	private final ModelPart pistol;
	/**
	 * Static, so it is baked once when the class loads and is shared by every ModelLaserSight
	 * instance.
	 */
	private static final ModelLaser laser = new ModelLaser(ModelLaser.createBodyLayer().bakeRoot());
	private final ModelPart rifle;
	/**
	 * Empty anchor parts with no boxes, used only as the place where the beam starts.
	 */
	private final ModelPart pistol_laser_point;
	private final ModelPart rifle_laser_point;

	/**
	 * Set only by the list constructor; the render methods read element 0 as the texture for both
	 * variants.
	 */
	List<ResourceLocation> textures;

	public ModelLaserSight(List<ResourceLocation> textures) {
		this(createBodyLayer().bakeRoot());
		this.textures = textures;
	}

	/**
	 * The child names read here must match those added in createBodyLayer, including laser_point2
	 * under pistol and laser_point under rifle.
	 */
	public ModelLaserSight(ModelPart root) {
		this.pistol = root.getChild("pistol");
		this.rifle = root.getChild("rifle");
		this.pistol_laser_point = pistol.getChild("laser_point2");
		this.rifle_laser_point = rifle.getChild("laser_point");
	}

	/**
	 * Both variants live in one mesh at the root, and each render path draws only one of them, so
	 * their texOffs regions share one 144 by 144 texture. Each box passes a Direction set, and
	 * several sets leave faces out; the pistol's third box has no WEST, and the rifle's second box
	 * has no UP or DOWN.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		PartDefinition pistol = partdefinition.addOrReplaceChild("pistol",
				CubeListBuilder.create().texOffs(102, 0).addBox(-2.5F, 1.2F, -4.0F, 5.0F, 5.0F, 10.0F,
								new HashSet<>(Arrays.asList(
										Direction.SOUTH,
										Direction.DOWN, Direction.WEST,
										Direction.UP, Direction.NORTH, Direction.EAST)))
						.texOffs(72, 21).addBox(-3.5F, -0.8F, -4.0F, 7.0F, 2.0F, 8.0F,
								new HashSet<>(Arrays.asList(
										Direction.SOUTH, Direction.DOWN,
										Direction.WEST, Direction.UP,
										Direction.NORTH, Direction.EAST)))
						.texOffs(10, 7).addBox(2.0F, 3.2F, 0.0F, 1.0F, 1.0F, 2.0F,
								new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN,
										Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		pistol.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 7).addBox(-3.0F, 0.0F, -3.0F, 3.0F, 3.0F, 2.0F,
				new HashSet<>(
						Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))),
				PartPose.m_171423_(2.0F, 3.7F, 9.0F, 0.0F, 0.0F, 0.7854F));

		pistol.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -1.0F, -3.0F, 4.0F, 4.0F, 3.0F,

						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP,
								Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(2.0F, 4.4F, -4.0F, 0.0F, 0.0F, 0.7854F));

		// Has no cubes, so it adds no geometry; its pose under pistol is what renderLaser hands to
		// the laser model.
		pistol.addOrReplaceChild("laser_point2", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 3.7F, -7.0F));

		PartDefinition rifle = partdefinition.addOrReplaceChild("rifle",
				CubeListBuilder.create().texOffs(68, 67)
						.addBox(-5.0F, -3.0F, -8.0F, 10.0F, 4.0F, 16.0F,
								new HashSet<>(Arrays.asList(Direction.SOUTH,
										Direction.DOWN, Direction.WEST, Direction.UP,
										Direction.NORTH, Direction.EAST)))
						.texOffs(100, 46).addBox(-3.0F, 1.0F, -8.0F, 6.0F, 4.0F, 16.0F,
								new HashSet<>(Arrays.asList(Direction.SOUTH,
										Direction.WEST,
										Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 0.0F, -1.5708F));

		rifle.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(70, 38)
						.addBox(0.0F, -1.0F, -1.0F, 1.0F, 1.0F, 28.0F,
								new HashSet<>(
										Arrays.asList(Direction.SOUTH,
												Direction.DOWN, Direction.WEST, Direction.UP,
												Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(-0.7F, 7.5F, -15.0F, 0.0F, 0.0F, 0.7854F));

		// bone2 and bone3 are plain groups under rifle; their cube_r children are posed relative
		// to the group, not to rifle.
		PartDefinition bone2 = rifle.addOrReplaceChild("bone2", CubeListBuilder.create().texOffs(100, 21)
						.addBox(3.3301F, 2.5F, -20.0F, 1.0F, 5.0F, 20.0F,
								new HashSet<>(Arrays.asList(
										Direction.SOUTH,Direction.NORTH,Direction.EAST)))
						.texOffs(30, 98).addBox(-4.3301F, 2.5F, -20.0F, 1.0F, 5.0F, 20.0F,
								new HashSet<>(Arrays.asList(Direction.SOUTH,
										Direction.WEST,
										Direction.NORTH))),
				PartPose.m_171419_(0.0F, 2.5F, 10.0F));

		bone2.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(76, 87).addBox(0.0F, 0.0F, -1.0F, 5.0F, 1.0F,
						20.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-3.8301F, 6.634F, -19.0F, 0.0F, 0.0F, 0.5236F));

		bone2.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(52, 103)
						.addBox(-1.0F, 1.0F, -1.0F, 1.0F, 5.0F, 20.0F,
								new HashSet<>(Arrays.asList(Direction.SOUTH,
										Direction.NORTH,
										Direction.EAST))),
				PartPose.m_171423_(5.1962F, 7.0F, -19.0F, 0.0F, 0.0F, 1.0472F));

		bone2.addOrReplaceChild("cube_r6",
				CubeListBuilder.create().texOffs(72, 0).addBox(-1.0F, 0.0F, -1.0F, 5.0F, 1.0F, 20.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))),
				PartPose.m_171423_(-3.4641F, 2.0F, -19.0F,0.0F, 0.0F, -0.5236F));

		bone2.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(0, 94).addBox(0.0F, 0.0F, -1.0F, 5.0F, 1.0F,
						20.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))),
				PartPose.m_171423_(0.0F, 0.0F, -19.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition bone3 = rifle.addOrReplaceChild("bone3", CubeListBuilder.create().texOffs(34, 66)
						.addBox(0.4641F, 2.0F, -20.0F, 3.0F, 4.0F, 28.0F,
								new HashSet<>(Arrays.asList(Direction.SOUTH,
										Direction.WEST,
										Direction.NORTH, Direction.EAST)))
						.texOffs(36, 34).addBox(-3.4641F, 2.0F, -20.0F, 3.0F, 4.0F, 28.0F,
								new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST,
										Direction.NORTH, Direction.EAST))),
				PartPose.m_171419_(0.0F, 3.5F, 3.0F));

		bone3.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(0, 0).addBox(1.0F, -2.0F, -1.0F, 4.0F, 3.0F,
						28.0F,
						new HashSet<>(
								Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-3.8301F, 4.634F, -19.0F, 0.0F, 0.0F, 0.5236F));

		bone3.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(0, 62).addBox(-3.0F, 2.0F, -1.0F, 3.0F, 4.0F,
						28.0F,
						new HashSet<>(
								Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(5.1962F, 5.0F, -19.0F,0.0F, 0.0F, 1.0472F));

		bone3.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(0, 31).addBox(0.0F, 0.0F, -1.0F, 4.0F, 3.0F,
						28.0F,
						new HashSet<>(
								Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-3.4641F, 2.0F, -19.0F, 0.0F, 0.0F, -0.5236F));

		bone3.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(36, 3).addBox(1.0F, 0.0F, -1.0F, 4.0F, 3.0F,
						28.0F,
						new HashSet<>(
								Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-0.866F, -0.5F, -19.0F, 0.0F, 0.0F, 0.5236F));

		// Same role as laser_point2 for the rifle; moving this pose moves where the rifle's beam
		// begins.
		rifle.addOrReplaceChild("laser_point", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 7.5F, -16.0F));

		return LayerDefinition.create(meshdefinition, 144, 144);
	}


	/**
	 * Left empty, so the entity arguments have no effect on the part poses.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
						float headPitch) {
	}

	/**
	 * Unlike the attachment render methods, this draws both variants into the caller's buffer with
	 * the caller's colour.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexBuffer, int packedLight, int packedOverlay,
						float red, float green, float blue, float alpha) {
		pistol.render(poseStack, vertexBuffer, packedLight, packedOverlay, red, green, blue, alpha);
		rifle.render(poseStack, vertexBuffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void render(PoseStack matrix, ItemDisplayContext transformType, int light, int packedOverlay,
					   int bulletLeft, long lastFireTime,
					   boolean mainHand, int fireMode, IGenericGun gun) {
		// The gun decides the variant; a non-pistol gun always gets the rifle shape.
		if(gun.isPistol()){
			MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
			// The beam is drawn only when transformType.m_269069_() is true, and it is drawn
			// before the body.
			if (transformType.m_269069_()) {
				renderLaser(matrix, true, light, packedOverlay);
			}
			// The body is drawn at full colour (1, 1, 1, 1) with a RenderType built from
			// textures.get(0), then m_109911_ is called on the same buffer source.
			pistol.render(matrix, bufferSource.m_6299_(RenderType.m_110452_(textures.get(0))), light, packedOverlay, 1, 1, 1, 1);
			bufferSource.m_109911_();
		}
		else{
			MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
			if (transformType.m_269069_()) {
				renderLaser(matrix, false, light, packedOverlay);
			}
			rifle.render(matrix, bufferSource.m_6299_(RenderType.m_110452_(textures.get(0))), light, packedOverlay, 1, 1, 1, 1);
			bufferSource.m_109911_();
		}


	}

	// Draws the beam from the laser point of the active variant, in that variant's pose.
	private void renderLaser(PoseStack matrix, boolean isPistol, int light, int packedOverlay) {
		// m_85836_ and m_85849_ enclose the variant's translateAndRotate, so the matrix change
		// made here stays inside this method and the body draw that follows starts from the
		// caller's matrix.
		matrix.m_85836_();
		if(isPistol) {
			// The parent's transform has to be applied before laser.render, since the anchor's own
			// pose is stored relative to pistol.
			pistol.translateAndRotate(matrix);
			// The anchor part is passed, not a position, so laser.render works out where the beam
			// starts from that part.
			laser.render(matrix, pistol_laser_point, light, packedOverlay);
		}
		else{
			rifle.translateAndRotate(matrix);
			laser.render(matrix, rifle_laser_point, light, packedOverlay);
		}
		matrix.m_85849_();
	}

	/**
	 * Same flow as the overload above, but the variant first takes its pose from posePart, so both
	 * body and beam follow the caller's part.
	 */
	@Override
	public void render(PoseStack matrix, ItemDisplayContext transformType, int light, int packedOverlay,
					   int bulletLeft, long lastFireTime,
					   boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
		if(gun.isPistol()){
			MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
			// Copied before renderLaser, so the beam starts from the copied pose and not from the
			// baked one.
			pistol.copyFrom(posePart);
			if (transformType.m_269069_()) {
				renderLaser(matrix, true, light, packedOverlay);
			}
			pistol.render(matrix, bufferSource.m_6299_(RenderType.m_110452_(textures.get(0))), light, packedOverlay, 1, 1, 1, 1);
			// Called after drawing so the pose copied from posePart does not stay on this part for
			// a later call of the overload that has no posePart.
			pistol.resetPose();
			bufferSource.m_109911_();
		}
		else{
			MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
			// Same order as the pistol branch: copy the pose, maybe draw the beam, draw the body,
			// reset the pose, then call m_109911_.
			rifle.copyFrom(posePart);
			if (transformType.m_269069_()) {
				renderLaser(matrix, false, light, packedOverlay);
			}
			rifle.render(matrix, bufferSource.m_6299_(RenderType.m_110452_(textures.get(0))), light, packedOverlay, 1, 1, 1, 1);
			// Without this reset, the copied pose would carry over to the next rifle render.
			rifle.resetPose();
			bufferSource.m_109911_();
		}
	}
}
