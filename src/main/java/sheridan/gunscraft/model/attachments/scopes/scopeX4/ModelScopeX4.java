/*
 * Builds and draws a client-side scope attachment model. createBodyLayer defines a part tree under
 * one "root" part: the body bone4 with its nested children, plus glass, crosshair and glass_shape,
 * which feed the sighting view. Both constructors pull those four children out of a baked root.
 * The attachment render first applies root's pose to the stack. It then either hands the parts and
 * textures to Utils.handleFirstPersonScopeViewRender or draws bone4 and glass itself, and always
 * ends with root.resetPose and buffer.m_109911_. The overload taking posePart copies that part
 * onto root before delegating, while the entity-model path m_7695_ draws bone4 alone.
 */
package sheridan.gunscraft.model.attachments.scopes.scopeX4;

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
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.attachments.scopes.Utils;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

/**
 * Serves both as an EntityModel, through m_6973_ and m_7695_, and as an IAttachmentModel, through
 * the two render overloads; all drawing in either path goes through the parts pulled out of root.
 */
@OnlyIn(Dist.CLIENT)
public class ModelScopeX4<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * Holds the scope body and every nested child part; it is the only part drawn by m_7695_, and
	 * it is drawn in both branches of the attachment render.
	 */
	private final ModelPart bone4;
	/**
	 * Stepped lens face built from single-face boxes, drawn with the body in the else branch and
	 * passed to Utils in the other.
	 */
	private final ModelPart glass;
	/**
	 * Has no cubes, so rendering it draws nothing; its only content is its pose, and it is passed
	 * to Utils as a part.
	 */
	private final ModelPart crosshair;
	/**
	 * Child named "root" of the baked tree, not the tree's own top part; every other field is read
	 * from it, so the child names in createBodyLayer must match the getChild calls.
	 */
	private final ModelPart root;
	/**
	 * Second lens-shaped set of single-face boxes, handed to Utils only and never drawn directly
	 * in this class.
	 */
	private final ModelPart glass_shape;
	/**
	 * Only the list constructor assigns this; render reads textures.get(0), so the list needs at
	 * least one entry, or List.get throws IndexOutOfBoundsException.
	 */
	private List<ResourceLocation> textures;
	public static final ResourceLocation DEFAULT_BACKGROUND = new ResourceLocation("gunscraft","textures/scope_default_background.png");
	/**
	 * Bakes its own geometry from createBodyLayer rather than taking a shared baked part, so each
	 * instance owns a separate part tree.
	 */
	public ModelScopeX4(List<ResourceLocation> textures) {
		this.textures=textures;
		// bakeRoot yields the unnamed top part; the scope parts sit one level down under "root",
		// hence the extra getChild.
		this.root = createBodyLayer().bakeRoot().getChild("root");
		this.bone4 = this.root.getChild("bone4");
		this.glass=this.root.getChild("glass");
		this.crosshair=this.root.getChild("crosshair");
		this.glass_shape=this.root.getChild("glass_shape");
	}
	/**
	 * Takes an already baked top part that must contain a "root" child laid out as createBodyLayer
	 * builds it; textures is not set on this path.
	 */
	public ModelScopeX4(ModelPart root){
		this.root = root.getChild("root");
		this.bone4 = this.root.getChild("bone4");
		this.glass=this.root.getChild("glass");
		this.crosshair=this.root.getChild("crosshair");
		this.glass_shape=this.root.getChild("glass_shape");
	}
	// each box lists only the faces that get rendered
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// root carries no cubes of its own, so it acts as a pose holder that every other part
		// inherits through the stack.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Empty part used only as a positioned anchor for the crosshair.
		root.addOrReplaceChild("crosshair", CubeListBuilder.create(), PartPose.m_171419_(0.0F, -12.65F, -9.8F));

		// Seven boxes, each drawn on its SOUTH face only, form a stepped outline: a 2-wide, 8-tall
		// centre from x -1 to 1, then 1-wide columns 7, 6 and 5 tall on each side. Together they
		// span x -4 to 4.
		root.addOrReplaceChild("glass", CubeListBuilder.create()
				.texOffs(45, 195).addBox(-1.0F, -3.5F, 0.0F, 2.0F, 8.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
				.texOffs(199, 16).addBox(-2.0F, -3.3F, 0.0F, 1.0F, 7.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
				.texOffs(9, 220).addBox(1.0F, -3.3F, 0.0F, 1.0F, 7.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
				.texOffs(177, 69).addBox(-3.0F, -2.8F, 0.0F, 1.0F, 6.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
				.texOffs(26, 185).addBox(2.0F, -2.8F, 0.0F, 1.0F, 6.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
				.texOffs(114, 156).addBox(-4.0F, -2.3F, 0.0F, 1.0F, 5.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
				.texOffs(4, 158).addBox(3.0F, -2.3F, 0.0F, 1.0F, 5.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
				, PartPose.m_171419_(0.0F, -13.0F, 13.91F));

		// The first box is the largest. Read as origin then size, it covers x -5 to 5, y 12.9 to
		// 17.9 and z -13.2 to 10.8, and all six faces are listed, so it is the only fully closed
		// box here.
		PartDefinition bone4 = root.addOrReplaceChild("bone4", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, 12.9F, -13.2F, 10.0F, 5.0F, 24.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(30, 74).addBox(-1.5F, 9.9F, -13.1F, 3.0F, 3.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(0, 54).addBox(4.1962F, 0.25F, 9.7F, 2.0F, 4.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST)))
				.texOffs(48, 0).addBox(-5.9282F, 0.25F, 9.7F, 2.0F, 4.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH)))
				.texOffs(0, 43).addBox(-2.45F, -3.4F, 4.65F, 5.0F, 3.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(97, 25).addBox(-6.0F, 1.1F, 3.75F, 12.0F, 5.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(0, 85).addBox(-1.5F, 5.9F, 6.7F, 3.0F, 7.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(0, 29).addBox(-3.0F, 11.2F, -12.55F, 6.0F, 2.0F, 23.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST)))
				, PartPose.m_171419_(0.0F, -14.9F, -0.1F));

		// Children of bone4 inherit its pose, so each cube_r offset below is relative to bone4 and
		// not to root.
		bone4.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(10, 29).addBox(-3.0F, 0.0F, -3.0F, 3.0F, 3.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST)))
				, PartPose.m_171423_(0.0F, -5.75F, 9.15F, 0.0F, -0.7854F, 0.0F));

		bone4.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 75).addBox(-2.0F, -0.5F, -4.5F, 2.0F, 5.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(80, 0).addBox(12.0F, -0.5F, -4.5F, 2.0F, 5.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST, Direction.WEST)))
				, PartPose.m_171423_(-6.0F, 3.85F, 9.15F, -0.7854F, 0.0F, 0.0F));

		bone4.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(46, 97).addBox(-5.5F, 0.0F, 0.0F, 7.0F, 1.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH)))
				, PartPose.m_171423_(4.8971F, -0.5F, 9.7F, 0.0F, 0.0F, 0.5236F));

		bone4.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(68, 113).addBox(-7.0F, 2.0F, 0.0F, 7.0F, 1.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH)))
				, PartPose.m_171423_(4.6962F, 1.6519F, 9.7F, 0.0F, 0.0F, -0.5236F));

		bone4.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(108, 113).addBox(-7.0F, 2.0F, 0.0F, 7.0F, 1.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH)))
				, PartPose.m_171423_(1.634F, 5.1519F, 9.7F, 0.0F, 0.0F, 0.5236F));

		bone4.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(0, 77).addBox(-2.0F, 0.0F, -24.0F, 2.0F, 4.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST)))
				, PartPose.m_171423_(1.0F, 6.6F, 10.7F, 0.0873F, 0.0F, 0.0F));

		bone4.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(115, 87).addBox(-7.0F, 0.0F, 0.0F, 7.0F, 1.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH)))
				, PartPose.m_171423_(0.134F, -3.25F, 9.7F, 0.0F, 0.0F, -0.5236F));

		bone4.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(48, 11).addBox(-5.0F, 0.0F, -3.0F, 4.0F, 3.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST)))
				, PartPose.m_171423_(8.0F, 15.5F, 6.1F, -0.7854F, 0.0F, 0.0F));

		bone4.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(0, 65).addBox(-5.0F, 0.0F, -3.0F, 4.0F, 3.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST)))
				, PartPose.m_171423_(8.0F, 15.5F, -5.9F, -0.7854F, 0.0F, 0.0F));

		// bone5 and its cube_r10 to cube_r13 children list only a few faces per box, so from other
		// angles the faces left out are not drawn.
		PartDefinition bone5 = bone4.addOrReplaceChild("bone5", CubeListBuilder.create().texOffs(87, 113).addBox(4.6962F, -6.434F, 7.7F, 1.0F, 5.0F, 19.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST)))
				.texOffs(47, 112).addBox(-2.9641F, -6.434F, 7.7F, 1.0F, 5.0F, 19.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST)))
				, PartPose.m_171419_(-1.366F, 6.184F, -5.4F));

		bone5.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(80, 0).addBox(1.0F, 0.0F, 0.0F, 5.0F, 1.0F, 19.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP)))
				, PartPose.m_171423_(0.0F, 0.7F, 7.7F, 0.0F, 0.0F, -0.5236F));

		bone5.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(57, 92).addBox(1.0F, 0.0F, 0.0F, 5.0F, 1.0F, 19.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP)))
				, PartPose.m_171423_(-3.3301F, -2.8F, 7.7F, 0.0F, 0.0F, 0.5236F));

		bone5.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(86, 93).addBox(1.0F, 0.0F, 0.0F, 5.0F, 1.0F, 19.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP)))
				, PartPose.m_171423_(-3.8301F, -5.934F, 7.7F, 0.0F, 0.0F, -0.5236F));

		bone5.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(94, 42).addBox(1.0F, 0.0F, 0.0F, 5.0F, 1.0F, 19.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP)))
				, PartPose.m_171423_(0.5F, -9.434F, 7.7F, 0.0F, 0.0F, 0.5236F));

		// bone8, like bone and bone2 further down, gets a pose but no cubes, so it adds nothing to
		// what bone4 draws.
		bone4.addOrReplaceChild("bone8", CubeListBuilder.create(), PartPose.m_171419_(-1.366F, 7.184F, 10.6F));

		// This box and both cube_r children render only their NORTH face.
		PartDefinition bone9 = bone4.addOrReplaceChild("bone9", CubeListBuilder.create().texOffs(0, 12).addBox(-4.4378F, -5.934F, 8.7F, 11.0F, 6.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.NORTH)))
				, PartPose.m_171419_(-1.366F, 5.184F, -29.1F));

		bone9.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(64, 50).addBox(0.0F, 0.0F, 0.0F, 6.0F, 11.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.NORTH)))
				, PartPose.m_171423_(-3.8301F, -5.934F, 8.7F, 0.0F, 0.0F, -0.5236F));

		bone9.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(67, 29).addBox(2.0F, 0.0F, 0.0F, 6.0F, 11.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.NORTH)))
				, PartPose.m_171423_(-0.366F, -9.934F, 8.7F, 0.0F, 0.0F, 0.5236F));

		// Pairs of side boxes mirrored across x, each listing the faces on its own outer side
		// (EAST for one, WEST for the other).
		PartDefinition bone7 = bone4.addOrReplaceChild("bone7", CubeListBuilder.create().texOffs(35, 29).addBox(6.2942F, -6.934F, 23.7F, 2.0F, 8.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST)))
				.texOffs(0, 29).addBox(-5.5622F, -6.934F, 23.7F, 2.0F, 8.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH)))
				, PartPose.m_171419_(-1.366F, 5.184F, -44.4F));

		bone7.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(30, 54).addBox(-2.0F, -1.0F, 0.0F, 8.0F, 2.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH)))
				, PartPose.m_171423_(2.5981F, 3.2F, 23.7F, 0.0F, 0.0F, -0.5236F));

		bone7.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(30, 62).addBox(-2.0F, -1.0F, 0.0F, 8.0F, 2.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH)))
				, PartPose.m_171423_(-3.3301F, 1.2F, 23.7F, 0.0F, 0.0F, 0.5236F));

		bone7.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(56, 74).addBox(-2.0F, 0.0F, 0.0F, 8.0F, 2.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH)))
				, PartPose.m_171423_(-3.8301F, -7.934F, 23.7F, 0.0F, 0.0F, -0.5236F));

		bone7.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(56, 82).addBox(-1.0F, 0.0F, 0.0F, 8.0F, 2.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH)))
				, PartPose.m_171423_(2.2321F, -10.434F, 23.7F, 0.0F, 0.0F, 0.5236F));

		// Each box in bone3 and its four children lists exactly one face, so this group is a thin
		// shell that only shows from one side per face.
		PartDefinition bone3 = bone4.addOrReplaceChild("bone3", CubeListBuilder.create().texOffs(86, 92).addBox(6.4282F, -7.434F, 23.7F, 1.0F, 7.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.EAST)))
				.texOffs(74, 58).addBox(-4.6962F, -7.434F, 23.7F, 1.0F, 7.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.WEST)))
				, PartPose.m_171419_(-1.366F, 6.184F, -48.4F));

		bone3.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(0, 19).addBox(-1.0F, 0.0F, 0.0F, 7.0F, 1.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.UP)))
				, PartPose.m_171423_(1.7321F, 1.7F, 23.7F, 0.0F, 0.0F, -0.5236F));

		bone3.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(67, 42).addBox(-1.0F, 0.0F, 0.0F, 7.0F, 1.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.UP)))
				, PartPose.m_171423_(-3.3301F, -0.8F, 23.7F, 0.0F, 0.0F, 0.5236F));

		bone3.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(24, 80).addBox(-1.0F, 0.0F, 0.0F, 7.0F, 1.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.DOWN)))
				, PartPose.m_171423_(-3.8301F, -7.934F, 23.7F, 0.0F, 0.0F, -0.5236F));

		bone3.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(24, 75).addBox(-1.0F, 0.0F, 0.0F, 7.0F, 1.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.DOWN)))
				, PartPose.m_171423_(2.2321F, -10.434F, 23.7F, 0.0F, 0.0F, 0.5236F));

		// bone6 has no cubes of its own and only groups the rotated strips below, which share one
		// pose offset.
		PartDefinition bone6 = bone4.addOrReplaceChild("bone6", CubeListBuilder.create(), PartPose.m_171419_(-1.366F, 6.184F, -5.4F));

		bone6.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(64, 50).addBox(-2.5F, -1.0F, -18.8664F, 5.0F, 1.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.UP)))
				, PartPose.m_171423_(3.5311F, -0.184F, 8.7F, 0.0873F, -0.0506F, -0.5236F));

		bone6.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(67, 21).addBox(-2.5F, -1.0F, -18.8664F, 5.0F, 1.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.UP)))
				, PartPose.m_171423_(3.5311F, -0.184F, 8.7F, 0.0873F, 0.0506F, -0.5236F));

		bone6.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(0, 54).addBox(-2.5F, -1.0F, -18.9924F, 5.0F, 1.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.UP)))
				, PartPose.m_171423_(-0.788F, -0.1872F, 8.826F, 0.0873F, 0.0506F, 0.5236F));

		bone6.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(65, 71).addBox(-2.5F, -1.0F, -18.9924F, 5.0F, 1.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.UP)))
				, PartPose.m_171423_(-0.788F, -0.1872F, 8.826F, 0.0873F, -0.0506F, 0.5236F));

		bone6.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(95, 62).addBox(0.0F, -2.5F, -18.8664F, 1.0F, 5.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.WEST)))
				, PartPose.m_171423_(-2.9641F, -3.934F, 8.7F, -0.0506F, 0.0873F, 0.0F));

		bone6.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(0, 102).addBox(0.0F, -2.5F, -18.8664F, 1.0F, 5.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.WEST)))
				, PartPose.m_171423_(-2.9641F, -3.934F, 8.7F, 0.0506F, 0.0873F, 0.0F));

		bone6.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, 0.0F, -9.0F, 3.0F, 3.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST)))
				, PartPose.m_171423_(2.866F, -12.2529F, -10.1956F, -0.0524F, 0.0F, 0.0F));

		bone6.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(37, 50).addBox(-3.0F, 0.0F, 3.0F, 3.0F, 3.0F, 21.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST)))
				, PartPose.m_171423_(2.866F, -12.6704F, -13.1664F, -0.1396F, 0.0F, 0.0F));

		bone6.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(24, 97).addBox(-1.0F, -2.5F, -18.8664F, 1.0F, 5.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.EAST)))
				, PartPose.m_171423_(5.6962F, -3.934F, 8.7F, -0.0506F, -0.0873F, 0.0F));

		bone6.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(108, 0).addBox(-1.0F, -2.5F, -18.8664F, 1.0F, 5.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.EAST)))
				, PartPose.m_171423_(5.6962F, -3.934F, 8.7F, 0.0506F, -0.0873F, 0.0F));

		bone6.addOrReplaceChild("cube_r34", CubeListBuilder.create().texOffs(48, 0).addBox(-3.0F, 0.0F, -18.8664F, 6.0F, 1.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.DOWN)))
				, PartPose.m_171423_(-0.366F, -7.934F, 8.7F, -0.0873F, 0.0506F, -0.5236F));

		bone6.addOrReplaceChild("cube_r35", CubeListBuilder.create().texOffs(35, 29).addBox(-3.5F, 0.0F, -18.8664F, 6.0F, 1.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.DOWN)))
				, PartPose.m_171423_(3.5311F, -7.684F, 8.7F, -0.0873F, -0.0506F, 0.5236F));

		// Cube-less pose children, like bone8, drawn as nothing.
		bone4.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.m_171419_(3.4641F, 4.6F, 0.1F));

		bone4.addOrReplaceChild("bone2", CubeListBuilder.create(), PartPose.m_171419_(3.4641F, 4.6F, 16.1F));

		// Two SOUTH-only boxes side by side across x -3.4641 to 3.4641 and y -3 to 1, plus four
		// rotated children, also SOUTH-only, give the outline handed to Utils as glass_shape.
		PartDefinition glass_shape = root.addOrReplaceChild("glass_shape", CubeListBuilder.create().texOffs(209, 212).addBox(-0.5359F, -3.0F, 0.0F, 4.0F, 4.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
				.texOffs(206, 205).addBox(-3.4641F, -3.0F, 0.0F, 3.0F, 4.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
				, PartPose.m_171419_(0.0F, -11.65F, 13.9F));

		glass_shape.addOrReplaceChild("cube_r36", CubeListBuilder.create().texOffs(182, 226).addBox(2.0F, -2.0F, 0.0F, 4.0F, 3.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
				, PartPose.m_171423_(-2.2321F, 3.134F, 0.0F, 0.0F, 0.0F, -0.5236F));

		glass_shape.addOrReplaceChild("cube_r37", CubeListBuilder.create().texOffs(205, 194).addBox(2.0F, -2.0F, 0.0F, 4.0F, 3.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
				, PartPose.m_171423_(-4.6962F, -0.866F, 0.0F, 0.0F, 0.0F, 0.5236F));

		glass_shape.addOrReplaceChild("cube_r38", CubeListBuilder.create().texOffs(181, 210).addBox(2.0F, 0.0F, 0.0F, 4.0F, 3.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
				, PartPose.m_171423_(-5.1962F, -2.0F, 0.0F, 0.0F, 0.0F, -0.5236F));

		glass_shape.addOrReplaceChild("cube_r39", CubeListBuilder.create().texOffs(203, 227).addBox(1.0F, 0.0F, 0.0F, 4.0F, 3.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
				, PartPose.m_171423_(-0.866F, -5.5F, 0.0F, 0.0F, 0.0F, 0.5236F));

		// UV offsets above run as high as 209, so the texture size passed here is 256 by 256.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	/**
	 * Left empty: no entity state moves any part, so each part keeps the pose given in
	 * createBodyLayer.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Draws only bone4 with the caller's buffer and colour; glass, crosshair and glass_shape are
	 * not rendered on this path.
	 */
	@Override
	public void m_7695_(PoseStack pose, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone4.render(pose, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	/**
	 * Passed to Utils in the first-person branch only.
	 */
	public static final ResourceLocation TEXTURE=new ResourceLocation("gunscraft","textures/fx/scope_x4_render/default.png");
	/**
	 * Also passed only to Utils, together with the crosshair part.
	 */
	private static final ResourceLocation CROSSHAIR=new ResourceLocation("gunscraft","textures/fx/scope_x4_render/crosshair.png");
	/**
	 * Both branches share one sequence: apply root's pose, draw, then reset root and call
	 * m_109911_ on the same buffer. The bulletLeft, lastFireTime, fireMode and gun arguments are
	 * not read here.
	 */
	@Override
	public void render(PoseStack pose, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		// The else branch takes its vertex consumer from this buffer, and the same buffer gets the
		// m_109911_ call at the end.
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		// Pushes root's pose onto the stack before any child is drawn, so glass, bone4 and the
		// others are placed relative to it.
		root.translateAndRotate(pose);
		// The branch depends only on the display context's m_269069_ result; the existing comments
		// label the two cases first person and third person.
		if(transformType.m_269069_()){
			//render scope overlay and stencil(view holes)
			Utils.handleFirstPersonScopeViewRender(mainHand,pose,glass_shape,glass,crosshair,TEXTURE,CROSSHAIR,
					textures.get(0),packedLight,packedOverlay,1.25f,bone4);
		}else {//if third person,just render the model,don't render the view stencil
			// A single render type built from textures.get(0) serves both bone4 and glass below.
			VertexConsumer vertexConsumer=buffer.m_6299_(RenderType.m_110458_(textures.get(0)));
			bone4.render(pose, vertexConsumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F,1.0f);
			// Drawn with the same white, full-alpha colour as bone4, so the lens matches the body
			// in this view.
			glass.render(pose, vertexConsumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F,1.0f);
		}
		// Runs after either branch, once every part has been drawn with root's pose applied.
		root.resetPose();
		// Reached on both branches, including the first-person one where this method itself
		// obtains no vertex consumer from the buffer.
		buffer.m_109911_();
	}
	/**
	 * Lets the caller supply the pose root should take, such as a mount point on a gun model.
	 */
	@Override
	public void render(PoseStack pose, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
		// The copy must come before delegating, because the delegated render calls
		// root.translateAndRotate, so swapping these two lines would draw with root's previous
		// pose.
		root.copyFrom(posePart);
		render(pose, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
	}
}
