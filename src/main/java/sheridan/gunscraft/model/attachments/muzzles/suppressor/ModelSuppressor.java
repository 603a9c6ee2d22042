/*
 * Draws a gun-attachment model that holds three variants, ar, smg and ak, as child parts of one
 * baked root. createBodyLayer defines every variant's boxes and poses on a 512 by 512 texture, and
 * the list constructor bakes that layer and looks the three variants up by name. The two render
 * overloads from IAttachmentModel each draw one variant chosen from the gun: a Mac10 instance
 * always gets an adjusted ak part, other guns are matched by getType or getSeriesName, and
 * unmatched guns draw nothing. Both overloads texture from textures.get(0) and call m_109911_ on
 * the buffer source before returning.
 */
package sheridan.gunscraft.model.attachments.muzzles.suppressor;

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
import sheridan.gunscraft.items.guns.regular.Mac10;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

/**
 * The three variant parts are final and fixed at construction, and textures is the only field
 * assigned later. Only the list constructor sets textures, so a model built from a ModelPart root
 * must have a list with at least one entry assigned before either render overload runs.
 */
@OnlyIn(Dist.CLIENT)
public class ModelSuppressor<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	public List<ResourceLocation> textures;
	/**
	 * Each variant field keeps the same part object across calls, so a pose copied in by the
	 * posePart overload is applied to these shared objects.
	 */
	private final ModelPart suppressor_ar;
	private final ModelPart suppressor_smg;
	private final ModelPart suppressor_ak;

	/**
	 * Bakes a fresh root from createBodyLayer on every construction, then keeps the given list
	 * itself without copying it, so later changes to that list are seen by render.
	 */
	public ModelSuppressor(List<ResourceLocation> textures) {
		this(createBodyLayer().bakeRoot());
		this.textures = textures;
	}

	/**
	 * These child names must match the names passed to addOrReplaceChild in createBodyLayer. The
	 * cube_r and bone children are reached only through these three parents.
	 */
	public ModelSuppressor(ModelPart root) {
		this.suppressor_ar = root.getChild("suppressor_ar");
		this.suppressor_smg = root.getChild("suppressor_smg");
		this.suppressor_ak = root.getChild("suppressor_ak");
	}

	/**
	 * Each variant is a top-level child with two side boxes mirrored about x = 0, plus angled
	 * children. Worked check for ar: the left box starts at x -5.1962 with width 4 and so ends at
	 * -1.1962, while the right box spans 1.1962 to 5.1962. Both are 55 deep, running from z -55 to
	 * 0.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// All three top-level parts pass the same m_171419_ arguments (0, 24, 0), so they share
		// one origin and differ only in their boxes.
		PartDefinition suppressor_ar = partdefinition.addOrReplaceChild("suppressor_ar",
				CubeListBuilder.create().texOffs(118, 122)
						.addBox(-5.1962f, -3.0f, -55.0f, 4.0f, 6.0f, 55.0f, new HashSet<>(
								Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST)))
						.texOffs(0, 118)
						.addBox(1.1962f, -3.0f, -55.0f, 4.0f, 6.0f, 55.0f, new HashSet<>(
								Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))),
				PartPose.m_171419_(0.0f, 24.0f, 0.0f));

		// The four ar children sit at z -54. cube_r1 and cube_r2 end their m_171423_ arguments
		// with +0.5236, which is about π/6, and cube_r3 and cube_r4 end with -0.5236. Their
		// Direction sets use DOWN and UP where the side boxes use WEST and EAST.
		suppressor_ar.addOrReplaceChild("cube_r1",
				CubeListBuilder.create().texOffs(0, 0).addBox(-4.0f, -2.0f, -1.0f, 6.0f, 4.0f, 55.0f,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-0.7321f, 3.2679f, -54.0f, 0.0f, 0.0f, 0.5236f));

		suppressor_ar.addOrReplaceChild("cube_r2",
				CubeListBuilder.create().texOffs(67, 4).addBox(-4.0f, 0.0f, -1.0f, 6.0f, 4.0f, 55.0f,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(3.4641f, -4.0f, -54.0f, 0.0f, 0.0f, 0.5236f));

		suppressor_ar.addOrReplaceChild("cube_r3",
				CubeListBuilder.create().texOffs(0, 59).addBox(-6.0f, -2.0f, -1.0f, 6.0f, 4.0f, 55.0f,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(4.1962f, 1.2679f, -54.0f, 0.0f, 0.0f, -0.5236f));

		suppressor_ar.addOrReplaceChild("cube_r4",
				CubeListBuilder.create().texOffs(67, 63).addBox(-6.0f, 0.0f, -1.0f, 6.0f, 4.0f, 55.0f,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(0.0f, -6.0f, -54.0f, 0.0f, 0.0f, -0.5236f));

		// The smg variant follows ar's layout at a smaller size: 3-by-5 side boxes, 45 deep,
		// spanning -4.3301 to -1.3301 and 1.3301 to 4.3301.
		PartDefinition suppressor_smg = partdefinition.addOrReplaceChild("suppressor_smg",
				CubeListBuilder.create().texOffs(55, 182).addBox(-4.3301f, -2.5f, -45.0f, 3.0f, 5.0f, 45.0f,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST)))
						.texOffs(181, 111)
						.addBox(1.3301f, -2.5f, -45.0f, 3.0f, 5.0f, 45.0f, new HashSet<>(
								Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))),
				PartPose.m_171419_(0.0f, 24.0f, 0.0f));

		// These boxes start at z 9 rather than -1 as in ar's children, and 9 plus the depth of 45
		// gives 54, the same magnitude as the part's z argument of -54.
		suppressor_smg.addOrReplaceChild("cube_r5",
				CubeListBuilder.create().texOffs(63, 122)
						.addBox(-3.0f, -1.0f, 9.0f, 5.0f, 3.0f, 45.0f,
								new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP,
										Direction.NORTH))),
				PartPose.m_171423_(-0.7321f, 2.2679f, -54.0f, 0.0f, 0.0f, 0.5236f));

		suppressor_smg.addOrReplaceChild("cube_r6",
				CubeListBuilder.create().texOffs(134, 0)
						.addBox(-4.0f, 0.0f, 9.0f, 5.0f, 3.0f, 45.0f,
								new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP,
										Direction.NORTH))),
				PartPose.m_171423_(3.4641f, -3.0f, -54.0f, 0.0f, 0.0f, 0.5236f));

		suppressor_smg.addOrReplaceChild("cube_r7",
				CubeListBuilder.create().texOffs(134, 63)
						.addBox(-5.0f, -1.0f, 9.0f, 5.0f, 3.0f, 45.0f,
								new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP,
										Direction.NORTH))),
				PartPose.m_171423_(3.3301f, 0.7679f, -54.0f, 0.0f, 0.0f, -0.5236f));

		suppressor_smg.addOrReplaceChild("cube_r8",
				CubeListBuilder.create().texOffs(0, 179)
						.addBox(-5.0f, 0.0f, 9.0f, 5.0f, 3.0f, 45.0f,
								new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP,
										Direction.NORTH))),
				PartPose.m_171423_(0.0f, -5.0f, -54.0f, 0.0f, 0.0f, -0.5236f));

		// The ak side boxes are 4 by 7 and only 15 deep, from z -14 to 1, and are mirrored at
		// -6.0622 to -2.0622 and 2.0622 to 6.0622. Unlike those of ar and smg, each side box gets
		// three Direction values: WEST for the left box and EAST for the right.
		PartDefinition suppressor_ak = partdefinition.addOrReplaceChild("suppressor_ak",
				CubeListBuilder.create()
						.texOffs(67, 19).addBox(-6.0622f, -3.5f, -14.0f, 4.0f, 7.0f, 15.0f,
								new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH)))
						.texOffs(67, 63)
						.addBox(2.0622f, -3.5f, -14.0f, 4.0f, 7.0f, 15.0f, new HashSet<>(
								Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST))),
				PartPose.m_171419_(0.0f, 24.0f, 0.0f));

		// cube_r9 to cube_r12 sit at z -13, and each gets only one of UP or DOWN. cube_r9 and
		// cube_r11 get UP, while cube_r10 and cube_r12 get DOWN.
		suppressor_ak.addOrReplaceChild("cube_r9",
				CubeListBuilder.create().texOffs(67, 0).addBox(-5.0f, -2.0f, -1.0f, 7.0f, 4.0f, 15.0f,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-0.7321f, 4.2679f, -13.0f, 0.0f, 0.0f, 0.5236f));

		suppressor_ak.addOrReplaceChild("cube_r10",
				CubeListBuilder.create().texOffs(0, 59).addBox(-4.0f, 0.0f, -1.0f, 7.0f, 4.0f, 15.0f,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))),
				PartPose.m_171423_(3.4641f, -5.0f, -13.0f, 0.0f, 0.0f, 0.5236f));

		suppressor_ak.addOrReplaceChild("cube_r11",
				CubeListBuilder.create().texOffs(0, 19).addBox(-7.0f, -2.0f, -1.0f, 7.0f, 4.0f, 15.0f,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(5.0622f, 1.7679f, -13.0f, 0.0f, 0.0f, -0.5236f));

		suppressor_ak.addOrReplaceChild("cube_r12",
				CubeListBuilder.create().texOffs(0, 0).addBox(-7.0f, 0.0f, -1.0f, 7.0f, 4.0f, 15.0f,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))),
				PartPose.m_171423_(0.0f, -7.0f, -13.0f, 0.0f, 0.0f, -0.5236f));

		// bone holds no boxes itself and only carries the offset (0, -5, -48) for the six 35-deep
		// boxes under it, so moving that group means changing this one call.
		PartDefinition bone = suppressor_ak.addOrReplaceChild("bone", CubeListBuilder.create(),
				PartPose.m_171419_(0.0f, -5.0f, -48.0f));

		// The six bone children pair up by mirrored values. cube_r13 and cube_r16 use x ∓4.3301
		// with ∓1.5708, about π/2. cube_r14 and cube_r17 use ±3.3301 with ∓0.5236, and cube_r15
		// and cube_r18 use x 0 with ∓0.5236. Each pair shares a texture offset, and none of the
		// six includes SOUTH.
		bone.addOrReplaceChild("cube_r13",
				CubeListBuilder.create().texOffs(0, 335).addBox(-5.0f, 0.0f, 0.0f, 5.0f, 3.0f, 35.0f,
						new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-4.3301f, 2.5f, -1.0f, 0.0f, 0.0f, -1.5708f));

		bone.addOrReplaceChild("cube_r14",
				CubeListBuilder.create().texOffs(202, 327).addBox(-5.0f, -1.0f, 0.0f, 5.0f, 3.0f, 35.0f,
						new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(3.3301f, 5.7679f, -1.0f, 0.0f, 0.0f, -0.5236f));

		bone.addOrReplaceChild("cube_r15",
				CubeListBuilder.create().texOffs(0, 335).addBox(-5.0f, 0.0f, 0.0f, 5.0f, 3.0f, 35.0f,
						new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(0.0f, 0.0f, -1.0f, 0.0f, 0.0f, -0.5236f));

		bone.addOrReplaceChild("cube_r16",
				CubeListBuilder.create().texOffs(0, 388).addBox(0.0f, 0.0f, 0.0f, 5.0f, 3.0f, 35.0f,
						new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(4.3301f, 2.5f, -1.0f, 0.0f, 0.0f, 1.5708f));

		bone.addOrReplaceChild("cube_r17",
				CubeListBuilder.create().texOffs(192, 384).addBox(0.0f, -1.0f, 0.0f, 5.0f, 3.0f, 35.0f,
						new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-3.3301f, 5.7679f, -1.0f, 0.0f, 0.0f, 0.5236f));

		bone.addOrReplaceChild("cube_r18",
				CubeListBuilder.create().texOffs(0, 388).addBox(0.0f, 0.0f, 0.0f, 5.0f, 3.0f, 35.0f,
						new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(0.0f, 0.0f, -1.0f, 0.0f, 0.0f, 0.5236f));

		// Every texOffs above is a position within this 512 by 512 space, and the v offsets reach
		// as high as 388.
		return LayerDefinition.create(meshdefinition, 512, 512);
	}

	/**
	 * Ignores the entity and motion inputs, so parts keep their baked pose except while the
	 * posePart overload has copied one in.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Draws all three variants into the one consumer with the caller's colour and makes no
	 * gun-based choice. Only the render overloads below pick a single variant.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		suppressor_ar.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		suppressor_smg.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		suppressor_ak.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		// The buffer source is fetched here rather than passed in, and this method calls m_109911_
		// on it on every return path.
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		// The Mac10 test runs before any type test, so a Mac10 gets the ak part whatever getType
		// returns. Its poseStack calls with (1.2, 1.2, 1.2) and (0, -0.25, -0.1) sit between
		// m_85836_ and m_85849_, and no other path makes any poseStack call.
		if(gun.getGun() instanceof Mac10) {
			poseStack.m_85836_();
			poseStack.m_85841_(1.2F, 1.2F, 1.2F);
			poseStack.m_252880_(0.0F, -0.25F, -0.1F);
			suppressor_ak.render(poseStack, buffer.m_6299_(RenderType.m_110452_(textures.get(0))), packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
			poseStack.m_85849_();
			buffer.m_109911_();
			return;
		}
		// The order of tests decides overlaps: a gun of type ak whose series is ar_lmg gets the ak
		// part because ak is tested first. Any type other than ak, ar, smg or pistol, without the
		// ar_lmg series, leaves part null and draws nothing.
		ModelPart part = null;
		if(gun.getType().equals("ak")) {
			part = suppressor_ak;
		} else if(gun.getType().equals("ar") || gun.getSeriesName().equals("ar_lmg")) {
			part = suppressor_ar;
		} else if(gun.getType().equals("smg") || gun.getType().equals("pistol")) {
			part = suppressor_smg;
		}

		if(part != null)
			part.render(poseStack, buffer.m_6299_(RenderType.m_110452_(textures.get(0))), packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
		buffer.m_109911_();
	}

	/**
	 * Makes the same choice as the overload above, but the chosen part takes posePart's state
	 * through copyFrom before drawing, and resetPose is called on it afterwards. The Mac10 path
	 * never reads posePart.
	 */
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		if(gun.getGun() instanceof Mac10) {
			poseStack.m_85836_();
			poseStack.m_85841_(1.2F, 1.2F, 1.2F);
			poseStack.m_252880_(0.0F, -0.25F, -0.1F);
			suppressor_ak.render(poseStack, buffer.m_6299_(RenderType.m_110452_(textures.get(0))), packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
			poseStack.m_85849_();
			buffer.m_109911_();
			return;
		}
		// Example: an ar gun copies posePart into suppressor_ar, draws it and resets it, leaving
		// suppressor_ak and suppressor_smg untouched.
		if(gun.getType().equals("ak")) {
			suppressor_ak.copyFrom(posePart);
			suppressor_ak.render(poseStack, buffer.m_6299_(RenderType.m_110452_(textures.get(0))), packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
			suppressor_ak.resetPose();
		} else if(gun.getType().equals("ar") || gun.getSeriesName().equals("ar_lmg")) {
			suppressor_ar.copyFrom(posePart);
			suppressor_ar.render(poseStack, buffer.m_6299_(RenderType.m_110452_(textures.get(0))), packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
			suppressor_ar.resetPose();
		} else if(gun.getType().equals("smg") || gun.getType().equals("pistol")) {
			suppressor_smg.copyFrom(posePart);
			suppressor_smg.render(poseStack, buffer.m_6299_(RenderType.m_110452_(textures.get(0))), packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
			suppressor_smg.resetPose();
		}
		// Also reached when no branch matches, so an unmatched gun still gets this call while
		// drawing nothing.
		buffer.m_109911_();
	}
}
