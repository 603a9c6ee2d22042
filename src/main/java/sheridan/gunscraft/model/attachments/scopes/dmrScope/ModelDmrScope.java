/*
 * Builds and draws a scope attachment model from a fixed tree of textured boxes. createBodyLayer
 * describes a part named root that holds a box-less crosshair marker, a back and a front glass
 * plate, a large body with twenty-two nested sub-parts, and a glass_shape group, all on a 256 by
 * 256 texture. The ModelPart constructor looks up each child of that tree by the same names. The
 * ten-argument render copies a pose from a supplied part into root and then runs the nine-argument
 * render. That render applies root to the pose stack, then either hands the parts to
 * Utils.handleFirstPersonScopeViewRender or draws body and both glass plates with the first entry
 * of textures, and finally calls resetPose on root and m_109911_ on the shared buffer.
 */
package sheridan.gunscraft.model.attachments.scopes.dmrScope;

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
 * T appears only in the empty m_6973_ override; neither render method takes an entity, so the
 * drawing never depends on which entity the model is bound to.
 */
public class ModelDmrScope<T extends Entity> extends EntityModel<T> implements IAttachmentModel {

	/**
	 * Holds the child named root, not the baked top-level part. Every other field is a child of
	 * it, so transforming the pose stack by it in render moves every part drawn afterwards.
	 */
	private final ModelPart root;
	private final ModelPart body;
	/**
	 * Has no boxes in createBodyLayer, only a pose, so it draws nothing itself; it is passed to
	 * the first-person helper, and its pose is what that helper receives.
	 */
	private final ModelPart crosshair;
	/**
	 * A flat plate made of five boxes, each passed only Direction.SOUTH. It is drawn in both
	 * render branches.
	 */
	private final ModelPart back_glass;
	/**
	 * A flat plate made of five boxes, each passed only Direction.NORTH. The non-first-person
	 * branch draws it, but the first-person helper never receives it.
	 */
	private final ModelPart front_glass;
	/**
	 * Used only by the first-person branch, where it goes to Utils alongside back_glass; the other
	 * branch never draws it.
	 */
	private final ModelPart glass_shape;

	/**
	 * Assigned only by the list constructor, so a model built straight from a ModelPart leaves it
	 * null. Both render paths read textures.get(0), so the list needs at least one entry before
	 * render is called.
	 */
	private List<ResourceLocation> textures;

	/**
	 * Bakes a fresh tree from createBodyLayer and hands it to the ModelPart constructor first;
	 * textures can only be assigned after that because this(...) must come first in a Java
	 * constructor.
	 */
	public ModelDmrScope(List<ResourceLocation> textures) {
		this(createBodyLayer().bakeRoot());
		this.textures = textures;
	}

	/**
	 * Each getChild name here must match a name given to addOrReplaceChild in createBodyLayer, or
	 * the lookup will not find the part built there. The children are looked up under this.root,
	 * not under the passed part, which is why root is assigned first.
	 */
	public ModelDmrScope(ModelPart root) {
		this.root = root.getChild("root");
		crosshair = this.root.getChild("crosshair");
		back_glass = this.root.getChild("back_glass");
		front_glass = this.root.getChild("front_glass");
		body = this.root.getChild("body");
		glass_shape = this.root.getChild("glass_shape");
	}

	/**
	 * Describes the whole scope as parts of boxes and returns it as a layer. Every box gets a
	 * texture offset, a corner, a size and a set of Direction values. The sub-parts of body and
	 * glass_shape also get a six-number pose, while the direct children of root get a three-number
	 * one.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Every other part hangs below this one, so its pose values are applied before any
		// child's.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Created with an empty CubeListBuilder, so it exists only as a pose that the first-person
		// helper can read.
		root.addOrReplaceChild("crosshair", CubeListBuilder.create(), PartPose.m_171419_(0.0F, -10.7F, -10.0F));

		// Five 1-deep boxes at z -0.9, stepped like a rounded plate. The 3-wide centre spans x
		// -1.5 to 1.5 with height 8. Flanks at -2.5 and 1.5 have height 7, and outer strips at
		// -3.5 and 2.5 have height 5. The whole plate spans x -3.5 to 3.5.
		root.addOrReplaceChild("back_glass", CubeListBuilder.create().texOffs(52, 28).addBox(-1.5F, -4.0F, -0.9F, 3.0F, 8.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
		.texOffs(22, 14).addBox(-2.5F, -3.4F, -0.9F, 1.0F, 7.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
		.texOffs(22, 0).addBox(1.5F, -3.4F, -0.9F, 1.0F, 7.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
		.texOffs(36, 66).addBox(-3.5F, -2.4F, -0.9F, 1.0F, 5.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
		.texOffs(56, 65).addBox(2.5F, -2.4F, -0.9F, 1.0F, 5.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH))), PartPose.m_171419_(0.0F, -10.8F, 14.0F));

		// Built like back_glass but one unit wider on each side. The 4-wide centre spans x -2 to 2
		// with height 8. Strips at -3 and 2 have height 7, and strips at -4 and 3 have height 5,
		// so the plate spans x -4 to 4 at z -2.
		root.addOrReplaceChild("front_glass", CubeListBuilder.create().texOffs(52, 65).addBox(3.0F, -2.7F, -2.0F, 1.0F, 5.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.NORTH)))
		.texOffs(37, 26).addBox(-4.0F, -2.7F, -2.0F, 1.0F, 5.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.NORTH)))
		.texOffs(26, 14).addBox(2.0F, -3.7F, -2.0F, 1.0F, 7.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.NORTH)))
		.texOffs(26, 0).addBox(-3.0F, -3.7F, -2.0F, 1.0F, 7.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.NORTH)))
		.texOffs(0, 0).addBox(-2.0F, -4.0F, -2.0F, 4.0F, 8.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.NORTH))), PartPose.m_171419_(0.0F, -10.5F, -36.5F));

		// Most boxes here come in mirrored pairs about x = 0. For example, the 1-wide strip at x
		// -4.3301 covers -4.3301 to -3.3301, and its partner at 3.3301 covers 3.3301 to 4.3301.
		// Each pair uses the same size and the same z range.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(52, 14).addBox(-5.0F, -7.4F, -20.0F, 2.0F, 2.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST)))
		.texOffs(52, 20).addBox(3.0F, -7.4F, -20.0F, 2.0F, 2.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST)))
		.texOffs(0, 14).addBox(-5.0F, -13.4F, -20.0F, 2.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH)))
		.texOffs(0, 28).addBox(-5.0F, -13.4F, 11.0F, 2.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH)))
		.texOffs(52, 44).addBox(-4.3301F, -13.2F, -21.0F, 1.0F, 5.0F, 42.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST)))
		.texOffs(0, 86).addBox(3.3301F, -13.2F, -21.0F, 1.0F, 5.0F, 42.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST)))
		.texOffs(0, 0).addBox(-2.5F, -6.6289F, -33.0F, 5.0F, 2.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH)))
		.texOffs(52, 44).addBox(-6.0355F, -13.1645F, -33.0F, 2.0F, 5.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH)))
		.texOffs(52, 14).addBox(-2.5F, -16.7F, -33.0F, 5.0F, 2.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH)))
		.texOffs(0, 57).addBox(4.0355F, -13.1645F, -33.0F, 2.0F, 5.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST)))
		.texOffs(16, 57).addBox(-2.0F, -6.8431F, -40.2F, 4.0F, 1.0F, 8.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH)))
		.texOffs(22, 0).addBox(-4.8284F, -12.6716F, -40.2F, 1.0F, 4.0F, 8.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST)))
		.texOffs(52, 74).addBox(-2.0F, -15.5F, -40.2F, 4.0F, 1.0F, 8.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH)))
		.texOffs(22, 14).addBox(3.8284F, -12.6716F, -40.2F, 1.0F, 4.0F, 8.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST)))
		.texOffs(36, 138).addBox(-4.8284F, -12.9716F, -17.0F, 1.0F, 6.0F, 28.0F, new HashSet<>(Arrays.asList(Direction.WEST)))
		.texOffs(66, 144).addBox(3.8284F, -12.9716F, -17.0F, 1.0F, 6.0F, 28.0F, new HashSet<>(Arrays.asList(Direction.EAST)))
		.texOffs(130, 35).addBox(3.0F, -2.4F, -16.0F, 2.0F, 5.0F, 30.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
		.texOffs(88, 91).addBox(-3.0F, -2.4F, -16.0F, 6.0F, 1.0F, 32.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST)))
		.texOffs(104, 0).addBox(3.0F, -7.4F, -16.0F, 2.0F, 5.0F, 30.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.EAST)))
		.texOffs(34, 35).addBox(3.0F, -5.4F, -18.0F, 2.0F, 2.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST)))
		.texOffs(96, 44).addBox(-5.0F, -7.4F, -16.0F, 2.0F, 5.0F, 30.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.EAST)))
		.texOffs(100, 124).addBox(-5.0F, -2.4F, -16.0F, 2.0F, 5.0F, 30.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
		.texOffs(52, 7).addBox(-0.8284F, -16.2284F, 11.0F, 3.0F, 2.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH)))
		.texOffs(0, 64).addBox(-2.1716F, -16.2284F, 11.0F, 2.0F, 2.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH)))
		.texOffs(134, 124).addBox(-2.0F, -15.8F, -17.0F, 4.0F, 1.0F, 28.0F, new HashSet<>(Arrays.asList(Direction.DOWN)))
		.texOffs(52, 28).addBox(-3.0F, -6.4F, 5.0F, 6.0F, 1.0F, 10.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST)))
		.texOffs(22, 35).addBox(-0.8284F, -16.2284F, -20.0F, 3.0F, 2.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH)))
		.texOffs(0, 43).addBox(3.0F, -13.4F, 11.0F, 2.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST)))
		.texOffs(52, 51).addBox(-2.1716F, -16.2284F, -20.0F, 2.0F, 2.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH)))
		.texOffs(32, 12).addBox(3.0F, -13.4F, -20.0F, 2.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST)))
		.texOffs(16, 57).addBox(-5.0F, -5.4F, -18.0F, 2.0F, 2.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST))), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Sub-parts cube_r1 to cube_r22 are attached to body rather than root. They use the
		// six-number pose form, so the non-first-person branch draws them when it draws body.
		body.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(22, 28).addBox(-5.0F, 1.0F, -5.0F, 5.0F, 2.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, -5.9F, 18.9F, 0.0F, -0.7854F, 0.0F));

		body.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(22, 49).addBox(-5.0F, 2.0F, -5.0F, 5.0F, 1.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
		.texOffs(22, 43).addBox(-5.0F, 6.0F, -5.0F, 5.0F, 1.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, -8.4F, 19.0F, 0.0F, -0.7854F, 0.0F));

		body.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(24, 70).addBox(-2.0F, 0.0F, 0.0F, 4.0F, 4.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(6.8F, -13.0F, -9.0F, -0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(0, 133).addBox(-4.0F, 0.0F, -6.0F, 4.0F, 1.0F, 28.0F, new HashSet<>(Arrays.asList(Direction.DOWN))), PartPose.m_171423_(-2.0F, -15.8F, -11.0F, 0.0F, 0.0F, -0.7854F));

		body.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(132, 70).addBox(-1.0F, 0.0F, -6.0F, 4.0F, 1.0F, 28.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.EAST))), PartPose.m_171423_(2.7071F, -15.0929F, -11.0F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(52, 1).addBox(0.0F, 0.0F, -1.0F, 5.0F, 1.0F, 42.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP))), PartPose.m_171423_(0.0F, -15.7F, -20.0F, 0.0F, 0.0F, 0.5236F));

		body.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, 0.0F, -1.0F, 5.0F, 1.0F, 42.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP))), PartPose.m_171423_(-3.4641F, -13.7F, -20.0F, 0.0F, 0.0F, -0.5236F));

		body.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(0, 57).addBox(0.0F, -4.0F, 0.0F, 2.0F, 4.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH)))
		.texOffs(32, 0).addBox(0.0F, -4.0F, -31.0F, 2.0F, 4.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))), PartPose.m_171423_(-5.0F, -13.4F, 11.0F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(32, 55).addBox(-2.0F, -4.0F, -3.0F, 2.0F, 4.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST)))
		.texOffs(52, 44).addBox(-2.0F, -4.0F, -34.0F, 2.0F, 4.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(5.0F, -13.4F, 14.0F, 0.0F, 0.0F, -0.7854F));

		body.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(74, 14).addBox(-2.0F, -2.0F, 0.0F, 2.0F, 2.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST)))
		.texOffs(74, 28).addBox(-10.0F, -2.0F, 0.0F, 2.0F, 2.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(5.0F, -5.4F, -20.0F, -0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(52, 0).addBox(-3.0F, -1.0F, -5.0F, 3.0F, 4.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-1.4F, -4.9F, 18.9F, 0.0F, -0.7854F, 0.0F));

		body.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(52, 61).addBox(-11.0F, 2.0F, 0.0F, 13.0F, 2.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(4.6F, -5.0F, -14.9F, -0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(0, 74).addBox(-4.0F, 0.0F, -6.0F, 4.0F, 1.0F, 8.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-2.0F, -15.5F, -34.2F, 0.0F, 0.0F, -0.7854F));

		body.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(68, 66).addBox(-1.0F, 0.0F, -6.0F, 4.0F, 1.0F, 8.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH))), PartPose.m_171423_(2.7071F, -14.7929F, -34.2F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(68, 44).addBox(-2.0F, 1.0F, -6.0F, 4.0F, 1.0F, 8.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-2.0F, -8.6716F, -34.2F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(52, 65).addBox(-4.0F, 3.0F, 0.0F, 4.0F, 1.0F, 8.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH))), PartPose.m_171423_(2.0F, -11.5F, -40.2F, 0.0F, 0.0F, -0.7854F));

		body.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(52, 0).addBox(-5.0F, 0.0F, -6.0F, 5.0F, 2.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(-2.5F, -16.7F, -27.0F, 0.0F, 0.0F, -0.7854F));

		body.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(0, 43).addBox(-3.0F, 0.0F, -6.0F, 5.0F, 2.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(4.6213F, -14.5787F, -27.0F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(0, 28).addBox(-3.0F, 0.0F, -6.0F, 5.0F, 2.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-2.5F, -7.4574F, -27.0F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(0, 14).addBox(-5.0F, 2.0F, 0.0F, 5.0F, 2.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))), PartPose.m_171423_(3.2071F, -10.9929F, -33.0F, 0.0F, 0.0F, -0.7854F));

		body.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(44, 91).addBox(-1.0F, 1.0F, -1.0F, 1.0F, 5.0F, 42.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))), PartPose.m_171423_(5.1962F, -8.7F, -20.0F, 0.0F, 0.0F, 1.0472F));

		body.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(0, 43).addBox(0.0F, 0.0F, -1.0F, 5.0F, 1.0F, 42.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP))), PartPose.m_171423_(-3.8301F, -9.066F, -20.0F, 0.0F, 0.0F, 0.5236F));

		// Shares its z of 14 with back_glass, but its boxes sit at depth -0.91 instead of -0.9.
		// All six of its texture offsets start at column 184 or beyond, so they use the right-hand
		// part of the 256-wide texture.
		PartDefinition glass_shape = root.addOrReplaceChild("glass_shape", CubeListBuilder.create().texOffs(184, 181).addBox(-4.866F, -0.5F, -0.91F, 4.0F, 4.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH)))
		.texOffs(236, 139).addBox(-7.7942F, -0.5F, -0.91F, 3.0F, 4.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH))), PartPose.m_171419_(4.3301F, -12.2F, 14.0F));

		// Sub-parts cube_r23 to cube_r26 belong to glass_shape, so whatever receives glass_shape
		// also receives them. Like the parent's two boxes, each is passed only Direction.SOUTH.
		glass_shape.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(184, 138).addBox(1.0F, -2.0F, -0.91F, 4.0F, 3.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH))), PartPose.m_171423_(-8.1603F, 2.134F, 0.0F, 0.0F, 0.0F, 0.5236F));

		glass_shape.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(228, 186).addBox(-3.0F, 2.0F, -0.91F, 3.0F, 4.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH))), PartPose.m_171423_(0.866F, 2.5F, 0.0F, 0.0F, 0.0F, 1.0472F));

		glass_shape.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(184, 95).addBox(0.0F, 0.0F, -0.91F, 4.0F, 3.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH))), PartPose.m_171423_(-7.7942F, -0.5F, 0.0F, 0.0F, 0.0F, -0.5236F));

		glass_shape.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(236, 96).addBox(0.0F, 0.0F, -0.91F, 4.0F, 3.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH))), PartPose.m_171423_(-4.3301F, -2.5F, 0.0F, 0.0F, 0.0F, 0.5236F));

		// The texture is 256 by 256. Offsets such as 236 and 186 used above only fit within a size
		// this large.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	/**
	 * Left empty, so calls through this override change no part pose. Poses come from copyFrom and
	 * translateAndRotate in render instead.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Left empty, so calls through this override draw nothing. Only the render methods below
	 * produce vertices.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

	}

	/**
	 * Fixed textures that are passed only to the first-person helper, unlike textures.get(0),
	 * which is supplied by whoever constructs the model.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("gunscraft", "textures/fx/dmr_scope_render/default.png");
	private static final ResourceLocation CROSSHAIR = new ResourceLocation("gunscraft", "textures/fx/dmr_scope_render/crosshair.png");

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		// A single buffer source fetched from the Minecraft instance serves both branches. The
		// same object is the one m_109911_ is called on at the end.
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		// Runs before either branch, so the first-person helper and the direct part renders both
		// see the pose stack already moved by root.
		this.root.translateAndRotate(poseStack);
		// The display context alone chooses the branch. Nothing about the gun, ammo count or fire
		// mode affects which path is taken.
		if (transformType.m_269069_()) {
			// The helper receives body, back_glass, glass_shape and crosshair, but not
			// front_glass. It also gets the model texture at index 0, the two fixed textures, the
			// hand flag, the lighting values and the factor 1.25f.
			Utils.handleFirstPersonScopeViewRender(mainHand, poseStack, glass_shape, back_glass, crosshair, TEXTURE, CROSSHAIR, textures.get(0), packedLight, packedOverlay, 1.25f, body);
		} else {
			// One consumer for one render type is shared by all three parts below. Because of
			// that, body and both glass plates are all drawn with the first texture in the list.
			VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(textures.get(0)));
			// All four colour factors are 1, so the texture is drawn unchanged. The same values
			// are passed to both glass plates.
			body.render(poseStack, vertexConsumer, packedLight, packedOverlay, 1f, 1f, 1f, 1f);
			back_glass.render(poseStack, vertexConsumer, packedLight, packedOverlay, 1f, 1f, 1f, 1f);
			front_glass.render(poseStack, vertexConsumer, packedLight, packedOverlay, 1f, 1f, 1f, 1f);
		}
		// Runs after either branch, so the pose set on root in this call is reset before the next
		// call copies or applies a new one.
		this.root.resetPose();
		// Reached on both paths, after the parts have been drawn into the buffer fetched at the
		// start.
		buffer.m_109911_();
	}

	/**
	 * Lets a caller place the scope from another model's part: the pose is taken from posePart and
	 * the drawing is delegated unchanged. None of the gun-state arguments are read in either
	 * method.
	 */
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
		// Must run before the delegated render, because that method calls translateAndRotate on
		// root using whatever pose root holds at that moment.
		this.root.copyFrom(posePart);
		this.render(poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
	}
}
