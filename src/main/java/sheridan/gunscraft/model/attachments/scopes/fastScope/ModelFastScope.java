/*
 * Defines and draws a scope attachment model. createBodyLayer builds a fixed mesh of boxes on a
 * 112 by 112 texture. The constructor bakes that mesh and keeps handles to four named parts, which
 * render then draws. Each render call scales the root part and applies its pose to the PoseStack.
 * It then either hands the parts and textures to Utils.handleFirstPersonScopeViewRender or draws
 * body and back_glass itself with the first supplied texture, and it resets the root pose at the
 * end. The overload that takes a posePart copies that part's pose into root first, so the scope
 * follows another model part.
 */
package sheridan.gunscraft.model.attachments.scopes.fastScope;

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
import sheridan.gunscraft.model.attachments.scopes.Utils;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

/**
 * Extends EntityModel, whose two overridden methods have empty bodies here, and implements
 * IAttachmentModel, whose render overloads do all the drawing.
 */
public class ModelFastScope<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	private final ModelPart root;
	private final ModelPart back_glass;
	private final ModelPart crosshair;
	private final ModelPart glass_shape;
	private final ModelPart body;
	/**
	 * Set once by the public constructor. Only element 0 is read, so the list must hold at least
	 * one entry or render throws IndexOutOfBoundsException.
	 */
	private List<ResourceLocation> textures;

	/**
	 * Calls createBodyLayer on every construction, so each instance gets its own part tree and
	 * does not share the scale or pose that render writes.
	 */
	public ModelFastScope(List<ResourceLocation> textures) {
		this(createBodyLayer().bakeRoot());
		this.textures = textures;
	}
	/**
	 * Expects the tree from createBodyLayer, because each child is looked up by the exact name
	 * used there. Renaming a part in one place and not the other breaks the lookup. Parts added
	 * under body, such as bone3 and back_glass2, get no field and are reached only through body.
	 */
	private ModelFastScope(ModelPart root) {
		this.root = root.getChild("root");
		this.back_glass = this.root.getChild("back_glass");
		this.crosshair = this.root.getChild("crosshair");
		this.glass_shape = this.root.getChild("glass_shape");
		this.body = this.root.getChild("body");
	}

	/**
	 * Builds the part tree with root at offset (0, 24, 0). Body, back_glass, glass_shape and
	 * crosshair sit beneath root, and more boxes are nested under body and glass_shape. Every box
	 * passes its own set of Direction values to addBox along with its size.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Body's offset (2, -12.8, 15) adds to root's (0, 24, 0), which puts body's origin at (2,
		// 11.2, 15) in the baked tree before render applies its scaling.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(56, 47).addBox(1.8284F, 2.8284F, -25.0F, 1.0F, 4.0F, 20.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST
		))).texOffs(28, 43).addBox(-4.0F, 0.0F, -25.0F, 4.0F, 1.0F, 20.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.UP,Direction.NORTH
		))).texOffs(56, 23).addBox(-6.8284F, 2.8284F, -25.0F, 1.0F, 4.0F, 20.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST
		))).texOffs(0, 0).addBox(-4.0F, 8.6569F, -25.0F, 4.0F, 1.0F, 20.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.UP,Direction.NORTH
		))).texOffs(21, 71).addBox(-6.0F, 11.6569F, -24.5F, 8.0F, 2.0F, 5.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST
		))).texOffs(21, 64).addBox(-6.0F, 11.6569F, -10.5F, 8.0F, 2.0F, 5.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST
		))).texOffs(0, 63).addBox(-3.5F, 9.1569F, -22.5F, 3.0F, 3.0F, 15.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST
		))).texOffs(56, 0).addBox(-3.5F, -1.0F, -25.0F, 3.0F, 1.0F, 20.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.NORTH,Direction.EAST
		))), PartPose.m_171419_(2.0F, -12.8F, 15.0F));

		// The cube_r parts use six-value poses instead of three. Here the extra three values are
		// zero except for 0.7854 or -0.7854 on a single axis, and the sign differs between parts.
		body.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(28, 22).addBox(-1.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.NORTH,Direction.EAST
		))), PartPose.m_171423_(-2.0F, -1.4431F, -15.0F, 0.0F, -0.7854F, 0.0F));

		body.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 21).addBox(-4.0F, 3.0F, 0.0F, 4.0F, 1.0F, 20.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.UP,Direction.NORTH
		))), PartPose.m_171423_(0.0F, 4.0F, -25.0F, 0.0F, 0.0F, -0.7854F));

		body.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(28, 1).addBox(-2.0F, 1.0F, -6.0F, 4.0F, 1.0F, 20.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.UP,Direction.NORTH
		))), PartPose.m_171423_(-4.0F, 6.8284F, -19.0F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(28, 22).addBox(-1.0F, 0.0F, -6.0F, 4.0F, 1.0F, 20.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.UP,Direction.NORTH
		))), PartPose.m_171423_(0.7071F, 0.7071F, -19.0F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(0, 42).addBox(-4.0F, 0.0F, -6.0F, 4.0F, 1.0F, 20.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.UP,Direction.NORTH
		))), PartPose.m_171423_(-4.0F, 0.0F, -19.0F, 0.0F, 0.0F, -0.7854F));

		// back_glass2 hangs under body, and each of its boxes lists only NORTH, whereas root's
		// back_glass lists only SOUTH. Its box start of z 66.1 plus its pose z of -89.8 gives
		// -23.7 from body's origin.
		body.addOrReplaceChild("back_glass2", CubeListBuilder.create().texOffs(0, 35).addBox(3.0F, -5.1F, 66.1F, 1.0F, 5.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.NORTH
		))).texOffs(16, 8).addBox(-4.0F, -5.1F, 66.1F, 1.0F, 5.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.NORTH
		))).texOffs(13, 30).addBox(2.0F, -6.1F, 66.1F, 1.0F, 7.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.NORTH
		))).texOffs(16, 0).addBox(-3.0F, -6.2F, 66.1F, 1.0F, 7.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.NORTH
		))).texOffs(0, 10).addBox(-2.0F, -7.0F, 66.1F, 4.0F, 9.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.NORTH
		))), PartPose.m_171419_(-2.0F, 7.4F, -89.8F));

		// bone3 and its four cube_r children are parented to body, so they share body's transform
		// and need no field of their own.
		PartDefinition bone3 = body.addOrReplaceChild("bone3", CubeListBuilder.create().texOffs(10, 22).addBox(1.1213F, 2.1213F, 1.0F, 1.0F, 4.0F, 4.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH, Direction.WEST, Direction.EAST
		))).texOffs(0, 5).addBox(-4.0F, 0.0F, 1.0F, 4.0F, 1.0F, 4.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH, Direction.DOWN, Direction.UP
		))).texOffs(10, 10).addBox(-6.1213F, 2.1213F, 1.0F, 1.0F, 4.0F, 4.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH, Direction.WEST, Direction.EAST
		))).texOffs(0, 0).addBox(-4.0F, 7.2426F, 1.0F, 4.0F, 1.0F, 4.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.UP
		))), PartPose.m_171419_(0.0F, 0.7F, -8.0F));

		bone3.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(0, 21).addBox(-3.0F, 3.0F, 0.0F, 3.0F, 1.0F, 4.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.UP
		))), PartPose.m_171423_(-0.7071F, 3.2929F, 1.0F, 0.0F, 0.0F, -0.7854F));

		bone3.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(0, 26).addBox(-1.0F, 1.0F, -6.0F, 3.0F, 1.0F, 4.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.UP
		))), PartPose.m_171423_(-4.0F, 5.4142F, 7.0F, 0.0F, 0.0F, 0.7854F));

		bone3.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(28, 0).addBox(0.0F, 0.0F, -6.0F, 3.0F, 1.0F, 4.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.UP
		))), PartPose.m_171423_(0.0F, 0.0F, 7.0F, 0.0F, 0.0F, 0.7854F));

		bone3.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(28, 5).addBox(-3.0F, 0.0F, -6.0F, 3.0F, 1.0F, 4.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH,Direction.DOWN,Direction.UP
		))), PartPose.m_171423_(-4.0F, 0.0F, 7.0F, 0.0F, 0.0F, -0.7854F));

		// back_glass sits directly under root. Its boxes start at z 66.1 and its pose adds -58.8,
		// so they begin 7.3 units along z from root's origin.
		root.addOrReplaceChild("back_glass", CubeListBuilder.create().texOffs(4, 35).addBox(3.0F, -4.7F, 66.1F, 1.0F, 4.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))).texOffs(16, 21).addBox(-4.0F, -4.7F, 66.1F, 1.0F, 4.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))).texOffs(36, 31).addBox(2.0F, -5.7F, 66.1F, 1.0F, 6.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))).texOffs(8, 31).addBox(-3.0F, -5.7F, 66.1F, 1.0F, 6.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))).texOffs(28, 10).addBox(-2.0F, -6.0F, 66.1F, 4.0F, 7.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))), PartPose.m_171419_(0.0F, -5.4F, -58.8F));

		// glass_shape's boxes start at z 66.79 with a pose z of -59.5, which gives 7.29, 0.01 less
		// than back_glass's 7.3. The else branch of render never draws this part; it is only
		// passed to Utils.
		PartDefinition glass_shape = root.addOrReplaceChild("glass_shape", CubeListBuilder.create().texOffs(0, 31).addBox(0.1213F, -19.4937F, 66.79F, 3.0F, 3.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))).texOffs(12, 0).addBox(2.1225F, -19.6655F, 66.79F, 1.0F, 1.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))).texOffs(28, 34).addBox(-1.412F, -21.2F, 66.79F, 3.0F, 2.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))).texOffs(12, 2).addBox(-1.587F, -21.1987F, 66.79F, 1.0F, 1.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))).texOffs(28, 27).addBox(-3.1208F, -19.4923F, 66.79F, 4.0F, 3.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))).texOffs(0, 0).addBox(-3.1208F, -19.6623F, 66.79F, 1.0F, 1.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))).texOffs(28, 31).addBox(-1.4131F, -16.9593F, 66.79F, 3.0F, 2.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))).texOffs(0, 2).addBox(-1.585F, -15.9593F, 66.79F, 1.0F, 1.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))), PartPose.m_171419_(0.0F, 10.1F, -59.5F));

		// Each child of glass_shape pairs a pose z of 66.8 with a box z of -0.01, or 72.8 with
		// -6.01. Both sums are 66.79, the same z as glass_shape's direct boxes.
		glass_shape.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(0, 5).addBox(-3.17F, 1.0F, -0.01F, 1.0F, 1.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))).texOffs(37, 17).addBox(-3.0F, 0.0F, -0.01F, 2.0F, 2.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))), PartPose.m_171423_(2.4142F, -18.615F, 66.8F, 0.0F, 0.0F, -0.7854F));

		glass_shape.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(0, 7).addBox(0.415F, 0.0F, -6.01F, 1.0F, 1.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))), PartPose.m_171423_(-1.8784F, -16.6669F, 72.8F, 0.0F, 0.0F, 0.7854F));

		glass_shape.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(37, 22).addBox(-0.585F, -1.0F, -6.01F, 2.0F, 2.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))), PartPose.m_171423_(-2.0F, -16.7858F, 72.8F, 0.0F, 0.0F, 0.7854F));

		glass_shape.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(12, 5).addBox(0.77F, 2.0F, -6.01F, 1.0F, 1.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))).texOffs(28, 37).addBox(-0.4F, 2.0F, -6.01F, 2.0F, 2.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))), PartPose.m_171423_(3.2851F, -22.3314F, 72.8F, 0.0F, 0.0F, 0.7854F));

		glass_shape.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(10, 10).addBox(-1.416F, 2.0F, -6.01F, 1.0F, 1.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))), PartPose.m_171423_(-3.5337F, -22.0778F, 72.8F, 0.0F, 0.0F, -0.7854F));

		glass_shape.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(38, 0).addBox(-2.416F, 2.0F, -6.01F, 2.0F, 2.0F, 1.0F, new HashSet<>(Arrays.asList(
				Direction.SOUTH
		))), PartPose.m_171423_(-2.7071F, -22.9071F, 72.8F, 0.0F, 0.0F, -0.7854F));

		// crosshair has no boxes, so only its offset (0, -7.9787, -7) matters, as a part handed to
		// Utils.
		root.addOrReplaceChild("crosshair", CubeListBuilder.create(), PartPose.m_171419_(0.0F, -7.9787F, -7.0F));

		// 112 by 112 is the texture size that all the texOffs values above index into.
		return LayerDefinition.create(meshdefinition, 112, 112);
	}

	/**
	 * Empty body; drawing for this model goes through the IAttachmentModel render overloads
	 * instead.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Empty body, so nothing is drawn here.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
	}

	/**
	 * The default and crosshair textures are passed to Utils along with textures.get(0), and the
	 * else branch in render uses neither of them.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("gunscraft", "textures/fx/fast_scope_render/default.png");
	private static final ResourceLocation CROSSHAIR = new ResourceLocation("gunscraft", "textures/fx/fast_scope_render/crosshair.png");

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		// Fetches the client's shared buffer source, though only the else branch draws into it.
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		// The scale is written onto root on every call at 1.3 for each of the three axes.
		// resetPose runs at the end on both branches, after this state and any pose copied in by
		// the other overload have been used.
		root.zScale = 1.3f;
		root.yScale = 1.3f;
		root.xScale = 1.3f;
		// Pushes root's pose onto poseStack, so everything drawn afterwards in either branch is
		// placed relative to root. It has to follow the scale writes above so that they take
		// effect.
		root.translateAndRotate(poseStack);
		// The display context chooses the branch: when m_269069_ returns true, drawing is
		// delegated to Utils, and otherwise the model draws itself.
		if(transformType.m_269069_()){
			// Passes the three glass-related parts, both fixed textures, the first supplied
			// texture, light and overlay, the constant 0.75 and body. Utils decides what gets
			// drawn.
			Utils.handleFirstPersonScopeViewRender(mainHand, poseStack, glass_shape, back_glass, crosshair, TEXTURE, CROSSHAIR, textures.get(0), packedLight, packedOverlay, 0.75f, body);
		}
		else {
			// A single vertex consumer built from the first supplied texture serves both parts
			// below.
			VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(textures.get(0)));
			// Red, green, blue and alpha are all 1.0, so the texture is drawn untinted at full
			// opacity.
			body.render(poseStack, vertexConsumer, packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
			back_glass.render(poseStack, vertexConsumer, packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
			// Called only after both body and back_glass have been written to the buffer.
			buffer.m_109911_();
		}
		//回正
		root.resetPose();
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
		// Must come before the delegated call, because translateAndRotate in the other overload
		// reads root's pose. The resetPose there runs only after drawing.
		root.copyFrom(posePart);
		render(poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
	}
}
