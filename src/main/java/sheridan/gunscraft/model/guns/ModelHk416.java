/*
 * Builds a firearm model as a tree of named parts, poses it with key-frame clips and draws it
 * through IGunModelRenderer.render. createBodyLayer defines all the geometry under one child named
 * "root", and the constructor looks the same names up again and keeps one field per top-level
 * part. Each render call runs the shoot clip, then in first person one of two reload clips. It
 * then draws the parts that no attachment replaces and hands the magazine and other attachments to
 * GunRenderContext. Last, it resets the poses the clips and branches changed. The three clips are
 * static AnimationDefinition objects shared by every instance, and their channel names are the
 * part names used in createBodyLayer.
 */
package sheridan.gunscraft.model.guns;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.animation.keyFrame.FrameAnimation;
import sheridan.gunscraft.animation.keyFrame.copyAniamtion.AnimationChannel;
import sheridan.gunscraft.animation.keyFrame.copyAniamtion.AnimationDefinition;
import sheridan.gunscraft.animation.keyFrame.copyAniamtion.HierarchicalModel;
import sheridan.gunscraft.animation.keyFrame.copyAniamtion.Keyframe;
import sheridan.gunscraft.animation.keyFrame.copyAniamtion.KeyframeAnimations;
import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.attachments.util.GunRenderContext;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IGunModelRenderer;
import sheridan.gunscraft.model.modelPartCopy.CubeDeformation;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;
import sheridan.gunscraft.render.GunRenderer;
import sheridan.gunscraft.render.TransformData;

/**
 * Serves two roles. FrameAnimation.animate receives this instance as the model to pose, and the
 * gun code calls it as an IGunModelRenderer. The type parameter T appears only in the m_6973_
 * signature; no other method here takes or reads an entity.
 */
public class ModelHk416<T extends Entity> extends HierarchicalModel<T> implements IGunModelRenderer {


	/**
	 * The magazine part. render draws it only when the context marks no magazine attachment;
	 * otherwise it is passed to context.renderForType instead. Both reload clips move it, and it
	 * is reset only while Clients.shouldHandleAnimation is true.
	 */
	private final ModelPart mag;
	/**
	 * Drawn on every call. Only fullReload animates it, sliding it to z 20 between 2.32 and 2.76
	 * seconds together with blot.
	 */
	private final ModelPart charge;
	/**
	 * Holds most of the boxes. render draws it on every call and no clip here names it, so it
	 * never moves relative to root.
	 */
	private final ModelPart body;
	/**
	 * Has no boxes of its own, only two children. render turns it when fireMode is 2, and the
	 * reset at the end of render puts it back.
	 */
	private final ModelPart safety;
	/**
	 * Drawn on every call and named by no clip here, so it keeps its defined pose relative to
	 * root.
	 */
	private final ModelPart blotRelease;
	/**
	 * Moved on z by the shoot clip on every render call and by fullReload near its end. Its only
	 * geometry is the child blot_r1.
	 */
	private final ModelPart blot;
	/**
	 * Not drawn through ModelPart.render like the gun parts; render passes it to
	 * GunRenderer.renderArm in first person only. Both reload clips animate it, so during a reload
	 * its pose comes from the clip on top of the values set in createBodyLayer.
	 */
	private final ModelPart left_arm;
	/**
	 * Also drawn only through GunRenderer.renderArm. No clip here names it, but it is reset
	 * together with the other reload-moved parts.
	 */
	private final ModelPart right_arm;
	/**
	 * Drawn on every call; no attachment flag in render hides it.
	 */
	private final ModelPart hand_guard;
	/**
	 * Drawn on every call, whatever muzzleFlag says.
	 */
	private final ModelPart barrel;
	/**
	 * Always drawn. When an IS attachment is present it is turned by 1.5708 (about π/2) on x, and
	 * it is reset at the end of render.
	 */
	private final ModelPart front_IS;
	/**
	 * Not drawn when the context reports the IS slot occupied.
	 */
	private final ModelPart IS;
	/**
	 * Drawn on every call.
	 */
	private final ModelPart grip;
	/**
	 * Not drawn when the context marks the stock slot occupied. The nested part bone is defined
	 * under it and has no field of its own.
	 */
	private final ModelPart stock;
	/**
	 * Holds the child named "root" of the part passed to the constructor, not that part itself.
	 * render applies its transform to the pose stack once. shoot and both reload clips animate it,
	 * so it carries the whole gun.
	 */
	private final ModelPart root;
	/**
	 * Gets an empty box list and no children in createBodyLayer. render draws it only when no
	 * muzzle attachment is set.
	 */
	private final ModelPart muzzle;

	/**
	 * Expects a part tree with the shape createBodyLayer defines. The outer part must have a child
	 * "root", and that child must hold every name looked up below. The names are exact strings:
	 * renaming a part in createBodyLayer without changing the matching getChild call leaves that
	 * lookup without a match.
	 */
	public ModelHk416(ModelPart root) {
		// Must run first, because every later lookup calls getChild on this.root rather than on
		// the argument.
		this.root = root.getChild("root");
		this.mag = this.root.getChild("mag");
		this.charge = this.root.getChild("charge");
		this.body = this.root.getChild("body");
		this.safety = this.root.getChild("safety");
		this.blotRelease = this.root.getChild("blotRelease");
		this.blot = this.root.getChild("blot");
		this.left_arm = this.root.getChild("left_arm");
		this.right_arm = this.root.getChild("right_arm");
		this.hand_guard = this.root.getChild("hand_guard");
		this.barrel = this.root.getChild("barrel");
		this.front_IS = this.root.getChild("front_IS");
		this.IS = this.root.getChild("IS");
		this.grip = this.root.getChild("grip");
		this.stock = this.root.getChild("stock");
		this.muzzle = this.root.getChild("muzzle");
	}

	/**
	 * Defines the whole mesh in a static method that does not depend on any instance; the
	 * constructor looks up the top-level names defined here. Every part is added under one "root"
	 * child. Each child name is unique across the tree: cube_r1 to cube_r145 in order, plus
	 * blot_r1, bone3 and bone. Most boxes pass a set of Direction values after their sizes, and
	 * the sets differ from box to box.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Every other part hangs under this child, which has no boxes. Its name is the one the
		// constructor and root() rely on, and the clip channels named "root" use the same string.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// muzzle is the only top-level part with neither boxes nor children. root, safety and blot
		// also have no boxes, but they do have children.
		root.addOrReplaceChild("muzzle", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// One box on mag itself plus the children cube_r1 and cube_r2, which go with mag when the
		// reload clips move it. mag's own box and cube_r1 each list four Direction values; cube_r2
		// adds UP for five.
		PartDefinition mag = root.addOrReplaceChild("mag", CubeListBuilder.create().texOffs(0, 62).addBox(-3.5F, -1.0F, 0.0F, 7.0F, 9.0F, 22.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 65.2592F, 85.1F));

		mag.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(217, 103).addBox(-7.0F, 0.0F, -22.0F, 7.0F, 8.0F, 22.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.5F, 8.0F, 22.0F, -0.1571F, 0.0F, 0.0F));

		mag.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -0.048F, -22.0F, 7.0F, 25.0F, 22.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.5F, 15.9495F, 20.7485F, -0.2967F, 0.0F, 0.0F));

		// Six boxes chained on one builder, each followed by its own Direction set, then the four
		// children cube_r3 to cube_r6. All of them move together when fullReload slides charge on
		// z.
		PartDefinition charge = root.addOrReplaceChild("charge", CubeListBuilder.create().texOffs(210, 218).addBox(-2.0F, 9.6592F, 123.2F, 4.0F, 1.0F, 20.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))).texOffs(103, 124).addBox(-2.5F, 9.1592F, 143.0F, 5.0F, 2.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(32, 163).addBox(3.5F, 8.1592F, 148.0F, 3.0F, 1.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))).texOffs(145, 147).addBox(2.3F, 9.1592F, 147.7F, 4.0F, 1.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))).texOffs(158, 39).addBox(3.5F, 10.1592F, 148.0F, 3.0F, 1.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))).texOffs(72, 83).addBox(-6.5F, 8.1592F, 148.0F, 10.0F, 3.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 24.0F, -5.0F));

		charge.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(72, 12).addBox(-2.0F, 0.0F, -9.0F, 2.0F, 1.0F, 9.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.4213F, 9.1592F, 148.5787F, 0.0F, -0.0873F, 0.0F));

		charge.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(121, 136).addBox(-4.0F, 0.952F, 0.0F, 4.0F, 1.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(8.4213F, 8.2072F, 149.5787F, 0.0F, -0.7854F, 0.0F));

		charge.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(9, 157).addBox(-4.0F, 0.952F, 0.0F, 4.0F, 1.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(42, 163).addBox(-4.0F, 2.952F, 0.0F, 4.0F, 1.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(8.6213F, 7.2072F, 149.8787F, 0.0F, -0.7854F, 0.0F));

		charge.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(120, 39).addBox(-3.0F, -1.048F, -1.0F, 3.0F, 3.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-4.3787F, 9.2072F, 149.8787F, 0.0F, -0.7854F, 0.0F));

		// Thirty-one boxes chained on one builder, each with its own Direction set. One of them,
		// texOffs (145, 188), lists only DOWN. The children cube_r7 to cube_r55 follow.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(321, 277).addBox(-3.5F, 20.0592F, 109.0F, 7.0F, 15.0F, 32.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.EAST))).texOffs(246, 188).addBox(-3.5F, 20.0592F, 141.0F, 7.0F, 9.0F, 9.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.EAST))).texOffs(72, 93).addBox(3.3F, 21.7592F, 100.4F, 1.0F, 23.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH, Direction.EAST))).texOffs(282, 137).addBox(-2.0F, 44.4733F, 109.2661F, 4.0F, 1.0F, 16.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))).texOffs(145, 91).addBox(-3.0F, 37.7592F, 125.2F, 6.0F, 7.0F, 2.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(29, 136).addBox(-3.0F, 44.0875F, 123.8803F, 6.0F, 2.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.EAST))).texOffs(111, 0).addBox(-4.0F, 23.5592F, 81.6F, 8.0F, 4.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))).texOffs(0, 136).addBox(-3.0F, 6.8592F, 81.0F, 6.0F, 10.0F, 57.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.EAST))).texOffs(109, 39).addBox(2.1F, 11.5592F, 91.6F, 2.0F, 4.0F, 7.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH, Direction.EAST))).texOffs(72, 73).addBox(-3.0F, 11.4592F, 138.0F, 6.0F, 3.0F, 7.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.EAST))).texOffs(82, 113).addBox(-3.0F, 37.7592F, 107.4F, 6.0F, 5.0F, 2.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))).texOffs(145, 137).addBox(-5.3284F, 14.8876F, 145.0F, 2.0F, 5.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))).texOffs(59, 272).addBox(-4.0F, 20.0592F, 84.6F, 8.0F, 13.0F, 28.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(111, 7).addBox(-3.0F, 6.8592F, 138.0F, 6.0F, 2.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))).texOffs(145, 188).addBox(-3.0F, 5.5592F, 81.0F, 6.0F, 1.0F, 53.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN))).texOffs(72, 0).addBox(-4.0F, 33.0592F, 84.6F, 8.0F, 9.0F, 23.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(78, 93).addBox(-6.9131F, 18.8296F, 112.0F, 4.0F, 3.0F, 1.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH))).texOffs(72, 32).addBox(3.4F, 27.5592F, 100.6F, 1.0F, 2.0F, 10.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(145, 112).addBox(3.3284F, 14.8876F, 145.0F, 2.0F, 5.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST))).texOffs(0, 272).addBox(3.3301F, 15.0F, 81.0F, 1.0F, 5.0F, 135.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.EAST))).texOffs(125, 84).addBox(-6.9131F, 18.8296F, 84.0F, 4.0F, 3.0F, 1.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH))).texOffs(402, 266).addBox(-4.3301F, 15.0F, 111.0F, 1.0F, 5.0F, 105.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))).texOffs(13, 147).addBox(-4.3301F, 15.0F, 81.0F, 1.0F, 5.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST))).texOffs(72, 32).addBox(4.3301F, 14.4F, 150.2F, 1.0F, 6.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST))).texOffs(105, 84).addBox(-4.0F, 20.0592F, 81.0F, 8.0F, 2.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))).texOffs(0, 127).addBox(-3.0F, 21.0592F, 81.0F, 6.0F, 3.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST))).texOffs(145, 103).addBox(-4.0F, 41.9592F, 105.6F, 8.0F, 3.0F, 2.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))).texOffs(10, 163).addBox(-5.0622F, 14.4F, 150.2F, 1.0F, 6.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))).texOffs(290, 55).addBox(-1.5F, 21.0592F, 167.0F, 3.0F, 4.0F, 49.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(109, 32).addBox(-4.0F, 33.0592F, 107.6F, 6.0F, 2.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP))).texOffs(105, 62).addBox(-4.9F, 27.6592F, 109.1F, 2.0F, 4.0F, 2.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// cube_r7 to cube_r55 all belong to body. They are drawn whenever body is, and no clip
		// names any of them.
		body.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(45, 167).addBox(-3.0F, -0.048F, 0.0F, 3.0F, 9.0F, 1.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(2.0F, 34.0213F, 121.0661F, -0.2618F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(82, 93).addBox(-2.0F, -3.048F, -6.0F, 2.0F, 3.0F, 6.0F,
				new HashSet<>(Arrays.asList(Direction.UP, Direction.EAST))), PartPose.m_171423_(4.0F, 33.1072F, 112.6F, 0.5672F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(0, 142).addBox(-1.0F, 0.0F, -1.0F, 6.0F, 1.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-3.6962F, 20.034F, 151.2F, 0.0F, 0.0F, 0.5236F));

		body.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(0, 163).addBox(-1.0F, 0.0F, -1.0F, 1.0F, 6.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(5.3301F, 20.4F, 151.2F, 0.0F, 0.0F, 1.0472F));

		body.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(105, 141).addBox(-2.0F, 0.0F, -1.0F, 6.0F, 1.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(-3.3301F, 13.4F, 151.2F, 0.0F, 0.0F, -0.5236F));

		body.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(125, 74).addBox(1.0F, -2.048F, 0.0F, 2.0F, 2.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(-10.6348F, 16.9927F, 137.0891F, -0.3185F, -0.3035F, 0.8345F));

		body.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(231, 242).addBox(0.0F, -3.048F, 0.0F, 6.0F, 3.0F, 17.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP))), PartPose.m_171423_(-2.3815F, 19.8281F, 124.0F, 0.0F, -0.4363F, 0.0F));

		body.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(0, 82).addBox(-5.0F, -0.048F, 0.0F, 5.0F, 1.0F, 1.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-7.0661F, 21.3047F, 98.6F, -0.7854F, 0.0F, -0.9599F));

		body.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(105, 136).addBox(-1.0F, 0.0F, -1.0F, 6.0F, 1.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(1.0F, 11.9F, 151.2F, 0.0F, 0.0F, 0.5236F));

		body.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(145, 108).addBox(-9.0F, -0.048F, 0.0F, 9.0F, 3.0F, 1.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH, Direction.EAST))).texOffs(72, 93).addBox(-4.0F, -0.048F, 1.0F, 4.0F, 2.0F, 27.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))).texOffs(96, 131).addBox(-9.0F, -0.048F, 28.0F, 9.0F, 3.0F, 1.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(-3.0661F, 10.6931F, 84.0F, 0.0F, 0.0F, -1.1345F));

		body.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(0, 136).addBox(-1.0F, 0.0F, -1.0F, 5.0F, 1.0F, 135.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST))), PartPose.m_171423_(-3.4641F, 14.5F, 82.0F, 0.0F, 0.0F, -0.5236F));

		body.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(0, 93).addBox(-2.0F, -6.048F, 0.0F, 2.0F, 6.0F, 7.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(-1.617F, 16.6855F, 112.5355F, 0.0F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(0, 136).addBox(-2.0F, -1.048F, 0.0F, 2.0F, 2.0F, 25.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-4.9131F, 21.3776F, 86.0F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(145, 137).addBox(-1.0F, 1.0F, -1.0F, 1.0F, 5.0F, 135.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.EAST))), PartPose.m_171423_(5.1962F, 19.5F, 82.0F, 0.0F, 0.0F, 1.0472F));

		body.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(238, 218).addBox(0.0F, -3.048F, 0.0F, 3.0F, 3.0F, 17.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP))), PartPose.m_171423_(-4.3348F, 17.6927F, 123.0891F, -0.3185F, -0.3035F, 0.8345F));

		body.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(184, 103).addBox(-1.0F, -0.048F, 0.0F, 1.0F, 1.0F, 31.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-4.9131F, 20.5776F, 83.0F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(72, 32).addBox(-6.0F, -0.048F, 0.0F, 6.0F, 1.0F, 25.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-6.1661F, 21.3047F, 86.0F, 0.0F, 0.0F, -0.9599F));

		body.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, -1.0F, 5.0F, 1.0F, 135.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP))), PartPose.m_171423_(-3.8301F, 19.134F, 82.0F, 0.0F, 0.0F, 0.5236F));

		body.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(145, 1).addBox(0.0F, 0.0F, -1.0F, 5.0F, 1.0F, 135.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN))), PartPose.m_171423_(0.0F, 12.5F, 82.0F, 0.0F, 0.0F, 0.5236F));

		body.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(127, 101).addBox(-2.0F, -8.048F, 0.0F, 2.0F, 11.0F, 2.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP))), PartPose.m_171423_(-2.6F, 33.8072F, 105.6F, 0.0F, -0.7854F, 0.0F));

		body.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(145, 103).addBox(-9.0F, -2.048F, 0.0F, 9.0F, 2.0F, 26.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(4.5F, 43.5072F, 83.3F, -0.1309F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(69, 168).addBox(-8.0F, -3.048F, 0.0F, 8.0F, 3.0F, 22.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST))), PartPose.m_171423_(4.0F, 42.1072F, 84.6F, -0.1309F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(91, 102).addBox(0.0F, -3.048F, 0.0F, 3.0F, 3.0F, 1.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-11.6348F, 17.6927F, 139.0891F, -0.3185F, -0.3035F, 0.8345F));

		body.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(0, 147).addBox(-6.0F, 0.0F, 0.0F, 6.0F, 2.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(3.0F, 5.5592F, 134.0F, -0.5236F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(72, 44).addBox(-2.0F, -6.048F, 0.0F, 2.0F, 6.0F, 7.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP))), PartPose.m_171423_(-4.2917F, 18.4583F, 112.5355F, 0.0F, 0.0F, 0.4363F));

		body.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(39, 93).addBox(-5.0F, -6.048F, 0.0F, 5.0F, 6.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST))), PartPose.m_171423_(-0.0815F, 16.6855F, 116.0F, 0.0F, -0.7854F, 0.0F));

		body.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(72, 62).addBox(-2.0F, -0.048F, 0.0F, 2.0F, 2.0F, 29.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-2.6F, 25.8072F, 83.6F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r34", CubeListBuilder.create().texOffs(72, 62).addBox(-6.0F, -3.048F, -8.0F, 6.0F, 3.0F, 8.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(3.0F, 35.1072F, 112.0F, 0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r35", CubeListBuilder.create().texOffs(145, 122).addBox(-8.0F, -2.048F, 0.0F, 8.0F, 2.0F, 2.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(4.0F, 26.0072F, 138.6F, -0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r36", CubeListBuilder.create().texOffs(120, 141).addBox(0.0F, -0.048F, 0.0F, 2.0F, 6.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.EAST))), PartPose.m_171423_(3.4326F, 19.2487F, 145.0F, 0.0F, 0.0F, 0.3491F));

		body.addOrReplaceChild("cube_r37", CubeListBuilder.create().texOffs(29, 142).addBox(0.0F, -0.048F, 0.0F, 2.0F, 6.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST))), PartPose.m_171423_(-5.3101F, 19.932F, 145.0F, 0.0F, 0.0F, -0.3491F));

		// cube_r38, cube_r40, cube_r41 and cube_r42 each hold a box 128 long on z, with 7 as the
		// third pose value. The 135-long children cube_r17, cube_r20, cube_r24 and cube_r25 use 82
		// in that place instead.
		body.addOrReplaceChild("cube_r38", CubeListBuilder.create().texOffs(272, 278).addBox(-0.4F, 0.0F, -1.0F, 1.0F, 2.0F, 128.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.495F, 6.0542F, 7.0F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r39", CubeListBuilder.create().texOffs(0, 272).addBox(0.0F, -4.048F, 0.0F, 6.0F, 2.0F, 17.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN))), PartPose.m_171423_(-2.3815F, 19.5855F, 124.0F, 0.0F, -0.4363F, 0.0F));

		body.addOrReplaceChild("cube_r40", CubeListBuilder.create().texOffs(282, 137).addBox(-1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 128.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(3.7071F, 6.2663F, 7.0F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r41", CubeListBuilder.create().texOffs(137, 277).addBox(-1.0F, 0.6F, -1.0F, 2.0F, 1.0F, 128.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-2.0808F, 6.0542F, 7.0F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r42", CubeListBuilder.create().texOffs(290, 0).addBox(-1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 128.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))), PartPose.m_171423_(-2.2929F, 6.2663F, 7.0F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r43", CubeListBuilder.create().texOffs(111, 14).addBox(-8.0F, -3.048F, 0.0F, 8.0F, 3.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(4.0F, 25.6145F, 79.4447F, -0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r44", CubeListBuilder.create().texOffs(107, 101).addBox(-5.0F, -6.048F, 0.0F, 5.0F, 6.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP))), PartPose.m_171423_(-2.9F, 19.1072F, 116.0F, 0.0F, -0.7854F, 0.4363F));

		body.addOrReplaceChild("cube_r45", CubeListBuilder.create().texOffs(0, 74).addBox(-6.0F, -10.048F, 0.0F, 6.0F, 3.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.0F, 21.5072F, 144.7F, -0.0436F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r46", CubeListBuilder.create().texOffs(82, 102).addBox(0.0F, -0.048F, 0.0F, 2.0F, 6.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.4374F, 19.2355F, 144.9661F, -0.7854F, 0.0F, 0.3491F));

		body.addOrReplaceChild("cube_r47", CubeListBuilder.create().texOffs(69, 136).addBox(-6.0F, -5.048F, -3.0F, 6.0F, 5.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.0F, 44.7072F, 111.4F, 0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r48", CubeListBuilder.create().texOffs(109, 50).addBox(-6.5F, -0.048F, 0.0F, 6.0F, 2.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.5F, 44.7072F, 122.5F, 0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r49", CubeListBuilder.create().texOffs(39, 104).addBox(-6.5F, -1.048F, 0.0F, 6.0F, 6.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.5F, 35.3072F, 122.7F, 0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r50", CubeListBuilder.create().texOffs(82, 139).addBox(0.0F, -0.048F, 0.0F, 2.0F, 6.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-5.3149F, 19.9188F, 144.9661F, -0.7854F, 0.0F, -0.3491F));

		body.addOrReplaceChild("cube_r51", CubeListBuilder.create().texOffs(69, 145).addBox(-5.0F, -0.048F, 0.0F, 4.0F, 2.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(6.0016F, 15.6287F, 145.0F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r52", CubeListBuilder.create().texOffs(126, 32).addBox(-1.0F, -0.048F, -2.0F, 1.0F, 1.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(4.7F, 24.5072F, 109.6F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r53", CubeListBuilder.create().texOffs(105, 74).addBox(-7.0F, -4.048F, 0.0F, 7.0F, 4.0F, 6.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(3.5F, 33.1072F, 141.0F, 0.7243F, 0.0F, 0.0F));

		body.addOrReplaceChild("cube_r54", CubeListBuilder.create().texOffs(116, 124).addBox(-2.0F, -0.048F, 0.0F, 2.0F, 2.0F, 7.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP))), PartPose.m_171423_(-2.6F, 33.6072F, 105.6F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("cube_r55", CubeListBuilder.create().texOffs(145, 39).addBox(-4.0F, -0.048F, 0.0F, 4.0F, 2.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(-2.4661F, 12.0931F, 145.0F, 0.0F, 0.0F, -0.7854F));

		// safety has no boxes. Its geometry is in cube_r56 and cube_r57, so the xRot that render
		// sets for fireMode 2 turns both children together.
		PartDefinition safety = root.addOrReplaceChild("safety", CubeListBuilder.create(), PartPose.m_171419_(4.0F, 53.9733F, 130.35F));

		// cube_r56 lists five Direction values and cube_r57 lists all six. No clip names either of
		// them, so they move only through safety.
		safety.addOrReplaceChild("cube_r56", CubeListBuilder.create().texOffs(167, 39).addBox(-1.0F, -1.048F, 0.0F, 1.0F, 1.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, 0.7339F, 0.95F, 0.0F, 0.0F, 0.7854F));

		safety.addOrReplaceChild("cube_r57", CubeListBuilder.create().texOffs(107, 112).addBox(-8.0F, -3.048F, 0.0F, 8.0F, 3.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, 0.0339F, -2.15F, -0.7854F, 0.0F, 0.0F));

		// One box on blotRelease itself plus the children cube_r58 and cube_r59. None of them
		// appears in any clip.
		PartDefinition blotRelease = root.addOrReplaceChild("blotRelease", CubeListBuilder.create().texOffs(14, 4).addBox(-0.3F, 0.9592F, -1.4F, 1.0F, 2.0F, 1.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(4.0F, 49.0F, 110.0F));

		blotRelease.addOrReplaceChild("cube_r58", CubeListBuilder.create().texOffs(18, 8).addBox(-1.0F, -5.048F, -1.0F, 1.0F, 5.0F, 1.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.7F, 1.3072F, -0.4F, 0.0F, 0.0F, 0.1309F));

		blotRelease.addOrReplaceChild("cube_r59", CubeListBuilder.create().texOffs(92, 62).addBox(-1.0F, -4.048F, -1.0F, 1.0F, 4.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(1.3526F, -3.65F, -1.4F, 0.0F, 0.0F, 0.0873F));

		// No boxes on blot itself; its geometry is the single child blot_r1. The z offsets that
		// shoot applies to blot (28 at 0.04 seconds) and fullReload applies (20 from 2.52 to 2.6
		// seconds) move that child.
		PartDefinition blot = root.addOrReplaceChild("blot", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		blot.addOrReplaceChild("blot_r1", CubeListBuilder.create().texOffs(65, 203).addBox(-3.0F, -6.048F, 0.0F, 6.0F, 6.0F, 28.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP))), PartPose.m_171423_(-2.1553F, 19.3126F, 84.0F, 0.0F, 0.0F, 0.7854F));

		// Each arm is one 21 by 126 by 28 box listing all six Direction values, at texOffs (738,
		// 690) here and (743, 696) for the right arm. render hands these parts to
		// GunRenderer.renderArm, which gets the pose stack but not the texture that render
		// receives.
		root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(738, 690).addBox(-10.5F, 0.0F, -14.0F, 21.0F, 126.0F, 28.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(28.5F, 81.6F, 165.0F, -1.6495F, 0.2283F, 0.6247F));

		// right_arm's pose differs from left_arm's in all six values, and no clip here moves it.
		root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(743, 696).addBox(-10.5F, 0.0F, -14.0F, 21.0F, 126.0F, 28.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-6.0F, 80.0F, 243.0F, -1.6145F, -0.0523F, 0.0023F));

		// Twenty-one boxes chained on one builder, then the children cube_r60 to cube_r89. The
		// whole part is drawn on every call.
		PartDefinition hand_guard = root.addOrReplaceChild("hand_guard", CubeListBuilder.create().texOffs(420, 0).addBox(-3.0F, -3.4408F, 2.0F, 6.0F, 4.0F, 75.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))).texOffs(145, 131).addBox(-3.0F, -0.1408F, -1.0F, 6.0F, 1.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH))).texOffs(446, 487).addBox(3.0F, 0.5592F, -1.0F, 1.0F, 3.0F, 78.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(80, 420).addBox(-4.0F, 0.5592F, -1.0F, 1.0F, 3.0F, 78.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(0, 501).addBox(-3.0F, 15.3592F, 2.5F, 6.0F, 4.0F, 74.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(76, 129).addBox(-3.0F, 15.5592F, -1.0F, 6.0F, 2.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(150, 585).addBox(-3.9321F, 13.3F, 10.0F, 1.0F, 2.0F, 67.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(76, 157).addBox(-3.9321F, 13.3F, -1.0F, 1.0F, 2.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(41, 152).addBox(-3.0F, 15.3592F, 76.0F, 6.0F, 3.0F, 2.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST))).texOffs(282, 408).addBox(-6.0622F, 4.5F, -1.0F, 1.0F, 8.0F, 78.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(161, 91).addBox(2.9321F, 13.2592F, -1.0F, 1.0F, 2.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(316, 575).addBox(2.9321F, 13.2592F, 10.0F, 1.0F, 2.0F, 67.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(117, 152).addBox(-7.2378F, 6.0F, -1.0F, 2.0F, 6.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH))).texOffs(509, 239).addBox(-9.0622F, 6.0F, 3.0F, 3.0F, 6.0F, 71.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP))).texOffs(159, 112).addBox(5.2622F, 6.0F, -1.0F, 2.0F, 6.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(526, 487).addBox(6.0622F, 6.0F, 3.0F, 3.0F, 6.0F, 71.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.EAST))).texOffs(83, 150).addBox(5.3622F, 6.0F, 73.0F, 2.0F, 6.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.EAST))).texOffs(0, 412).addBox(5.0622F, 4.5F, -1.0F, 1.0F, 8.0F, 78.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(222, 0).addBox(-5.1962F, 5.5F, 57.6F, 1.0F, 6.0F, 20.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST))).texOffs(92, 237).addBox(4.1962F, 5.5F, 57.6F, 1.0F, 6.0F, 20.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.EAST))).texOffs(784, 587).addBox(-7.0F, 11.6F, 64.0F, 14.0F, 5.0F, 6.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 33.0F, 4.0F));

		hand_guard.addOrReplaceChild("cube_r60", CubeListBuilder.create().texOffs(778, 766).addBox(-14.0F, -2.0F, -1.0F, 15.0F, 2.0F, 2.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(6.5F, 15.1F, 66.4F, -0.7854F, 0.0F, 0.0F));

		hand_guard.addOrReplaceChild("cube_r61", CubeListBuilder.create().texOffs(145, 209).addBox(1.0F, 0.0F, -1.0F, 6.0F, 1.0F, 20.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN))), PartPose.m_171423_(-0.866F, 2.0F, 58.6F, 0.0F, 0.0F, 0.5236F));

		hand_guard.addOrReplaceChild("cube_r62", CubeListBuilder.create().texOffs(145, 188).addBox(-2.0F, 0.0F, -1.0F, 6.0F, 1.0F, 20.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN))), PartPose.m_171423_(-3.4641F, 4.5F, 58.6F, 0.0F, 0.0F, -0.5236F));

		hand_guard.addOrReplaceChild("cube_r63", CubeListBuilder.create().texOffs(235, 65).addBox(-1.0F, 0.0F, -1.0F, 1.0F, 6.0F, 20.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.EAST))), PartPose.m_171423_(5.1962F, 11.5F, 58.6F, 0.0F, 0.0F, 1.0472F));

		hand_guard.addOrReplaceChild("cube_r64", CubeListBuilder.create().texOffs(0, 163).addBox(-1.0F, 0.0F, -1.0F, 6.0F, 1.0F, 20.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP))), PartPose.m_171423_(-3.8301F, 11.134F, 58.6F, 0.0F, 0.0F, 0.5236F));

		hand_guard.addOrReplaceChild("cube_r65", CubeListBuilder.create().texOffs(362, 416).addBox(4.0F, 0.0F, -1.0F, 3.0F, 1.0F, 78.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		// cube_r66 to cube_r69 form mirrored pairs at x ±9.0622 and z 74 or 3, with the middle
		// trailing value flipping between 0.48 and -0.48. Keep that sign pattern when editing any
		// one of the four.
		hand_guard.addOrReplaceChild("cube_r66", CubeListBuilder.create().texOffs(145, 0).addBox(-2.0F, 0.0F, 0.0F, 2.0F, 6.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.EAST))), PartPose.m_171423_(9.0622F, 6.0F, 74.0F, 0.0F, -0.48F, 0.0F));

		hand_guard.addOrReplaceChild("cube_r67", CubeListBuilder.create().texOffs(105, 153).addBox(-2.0F, 0.0F, -4.0F, 2.0F, 6.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(9.0622F, 6.0F, 3.0F, 0.0F, 0.48F, 0.0F));

		hand_guard.addOrReplaceChild("cube_r68", CubeListBuilder.create().texOffs(84, 32).addBox(0.0F, 0.0F, 0.0F, 2.0F, 6.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP))), PartPose.m_171423_(-9.0622F, 6.0F, 74.0F, 0.0F, 0.48F, 0.0F));

		hand_guard.addOrReplaceChild("cube_r69", CubeListBuilder.create().texOffs(69, 152).addBox(0.0F, 0.0F, -4.0F, 2.0F, 6.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-9.0622F, 6.0F, 3.0F, 0.0F, -0.48F, 0.0F));

		hand_guard.addOrReplaceChild("cube_r70", CubeListBuilder.create().texOffs(412, 129).addBox(-3.0F, 0.0F, -1.0F, 3.0F, 1.0F, 78.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-3.4641F, 3.0F, 0.0F, 0.0F, 0.0F, -0.5236F));

		hand_guard.addOrReplaceChild("cube_r71", CubeListBuilder.create().texOffs(0, 152).addBox(-1.0F, -1.0F, -1.0F, 1.0F, 3.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(462, 569).addBox(-1.0F, -1.0F, 10.0F, 1.0F, 3.0F, 67.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(5.1962F, 13.0F, 0.0F, 0.0F, 0.0F, 1.0472F));

		hand_guard.addOrReplaceChild("cube_r72", CubeListBuilder.create().texOffs(300, 495).addBox(-1.0F, 0.0F, 0.0F, 1.0F, 2.0F, 78.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.9321F, 15.2592F, -1.0F, 0.0F, 0.0F, 1.0472F));

		hand_guard.addOrReplaceChild("cube_r73", CubeListBuilder.create().texOffs(105, 147).addBox(-2.0F, 0.0F, -1.0F, 3.0F, 1.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(380, 495).addBox(-2.0F, 0.0F, 10.0F, 3.0F, 1.0F, 67.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-3.8301F, 12.634F, 0.0F, 0.0F, 0.0F, 0.5236F));

		hand_guard.addOrReplaceChild("cube_r74", CubeListBuilder.create().texOffs(446, 408).addBox(3.0F, 0.0F, -1.0F, 2.0F, 1.0F, 78.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-6.0302F, 12.934F, 0.0F, 0.0F, 0.0F, 0.5236F));

		hand_guard.addOrReplaceChild("cube_r75", CubeListBuilder.create().texOffs(583, 0).addBox(-1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 71.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-7.648F, 12.0F, 4.0F, 0.0F, 0.0F, 0.7854F));

		hand_guard.addOrReplaceChild("cube_r76", CubeListBuilder.create().texOffs(576, 75).addBox(-1.1F, -1.0F, -1.0F, 1.0F, 2.0F, 71.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-7.3651F, 12.2828F, 4.0F, 0.0F, 0.0F, 0.7854F));

		hand_guard.addOrReplaceChild("cube_r77", CubeListBuilder.create().texOffs(73, 580).addBox(-1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 71.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))), PartPose.m_171423_(-7.648F, 6.0F, 4.0F, 0.0F, 0.0F, 0.7854F));

		hand_guard.addOrReplaceChild("cube_r78", CubeListBuilder.create().texOffs(387, 568).addBox(-1.0F, 1.1F, -1.0F, 2.0F, 1.0F, 71.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH))), PartPose.m_171423_(-6.658F, 5.0101F, 4.0F, 0.0F, 0.0F, 0.7854F));

		hand_guard.addOrReplaceChild("cube_r79", CubeListBuilder.create().texOffs(0, 579).addBox(-1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 71.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(9.0622F, 6.0F, 4.0F, 0.0F, 0.0F, 0.7854F));

		hand_guard.addOrReplaceChild("cube_r80", CubeListBuilder.create().texOffs(243, 575).addBox(-0.6F, 0.0F, -1.0F, 1.0F, 2.0F, 71.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH))), PartPose.m_171423_(8.5672F, 5.505F, 4.0F, 0.0F, 0.0F, 0.7854F));

		hand_guard.addOrReplaceChild("cube_r81", CubeListBuilder.create().texOffs(576, 159).addBox(-1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 71.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(9.0622F, 12.0F, 4.0F, 0.0F, 0.0F, 0.7854F));

		hand_guard.addOrReplaceChild("cube_r82", CubeListBuilder.create().texOffs(533, 564).addBox(-2.0F, -0.4F, -1.0F, 2.0F, 1.0F, 71.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(8.5672F, 12.495F, 4.0F, 0.0F, 0.0F, 0.7854F));

		hand_guard.addOrReplaceChild("cube_r83", CubeListBuilder.create().texOffs(164, 509).addBox(-1.3F, -0.6F, -0.5F, 1.0F, 2.0F, 74.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH))).texOffs(507, 0).addBox(-1.0F, 0.4F, -0.5F, 1.0F, 1.0F, 74.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-2.0101F, 18.3693F, 3.0F, 0.0F, 0.0F, 0.7854F));

		hand_guard.addOrReplaceChild("cube_r84", CubeListBuilder.create().texOffs(86, 505).addBox(-2.0F, 0.1F, -1.0F, 2.0F, 1.0F, 74.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH, Direction.EAST))).texOffs(528, 376).addBox(-1.0F, 0.4F, -1.0F, 1.0F, 1.0F, 74.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.9899F, 18.3693F, 3.5F, 0.0F, 0.0F, 0.7854F));

		hand_guard.addOrReplaceChild("cube_r85", CubeListBuilder.create().texOffs(145, 126).addBox(-6.0F, -1.0F, 0.0F, 6.0F, 1.0F, 2.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(3.0F, 19.3592F, 76.5F, 0.7854F, 0.0F, 0.0F));

		hand_guard.addOrReplaceChild("cube_r86", CubeListBuilder.create().texOffs(60, 127).addBox(-6.0F, -2.0F, -4.0F, 6.0F, 2.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.0F, 19.3592F, 2.5F, -0.4363F, 0.0F, 0.0F));

		hand_guard.addOrReplaceChild("cube_r87", CubeListBuilder.create().texOffs(496, 79).addBox(-1.0F, -2.0F, 0.0F, 1.0F, 2.0F, 78.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-3.134F, 1.0592F, -1.0F, 0.0F, 0.0F, 0.5236F));

		hand_guard.addOrReplaceChild("cube_r88", CubeListBuilder.create().texOffs(496, 159).addBox(-1.0F, -2.0F, 0.0F, 1.0F, 2.0F, 78.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(4.0F, 0.5592F, -1.0F, 0.0F, 0.0F, -0.5236F));

		hand_guard.addOrReplaceChild("cube_r89", CubeListBuilder.create().texOffs(0, 136).addBox(-6.0F, 0.0F, -4.0F, 6.0F, 2.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.0F, -3.4408F, 2.0F, 0.6545F, 0.0F, 0.0F));

		// Two boxes on barrel itself plus the children cube_r90 to cube_r95. barrel and muzzle
		// share the pose values (0, 24, 0), and barrel is drawn whether or not a muzzle attachment
		// is present.
		PartDefinition barrel = root.addOrReplaceChild("barrel", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, 10.2F, -2.4F, 2.0F, 14.0F, 7.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(76, 124).addBox(-6.0F, 17.2F, -2.3F, 12.0F, 1.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// cube_r90 and cube_r91 are the same 3 by 1 by 3 box with equal trailing values, placed at
		// x -3.8787 and 8.1213, which are 12 apart.
		barrel.addOrReplaceChild("cube_r90", CubeListBuilder.create().texOffs(45, 136).addBox(-3.0F, 0.0F, 0.0F, 3.0F, 1.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-3.8787F, 17.2F, -0.2787F, 0.0F, -0.7854F, 0.0F));

		barrel.addOrReplaceChild("cube_r91", CubeListBuilder.create().texOffs(163, 131).addBox(-3.0F, 0.0F, 0.0F, 3.0F, 1.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(8.1213F, 17.2F, -0.2787F, 0.0F, -0.7854F, 0.0F));

		barrel.addOrReplaceChild("cube_r92", CubeListBuilder.create().texOffs(145, 137).addBox(-2.0F, -2.0F, -1.0F, 7.0F, 7.0F, 17.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, 15.5F, -3.0F, 0.0F, 0.0F, 0.7854F));

		barrel.addOrReplaceChild("cube_r93", CubeListBuilder.create().texOffs(145, 161).addBox(-1.0F, -1.0F, -1.0F, 6.0F, 6.0F, 17.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, 14.6F, -59.0F, 0.0F, 0.0F, 0.7854F));

		barrel.addOrReplaceChild("cube_r94", CubeListBuilder.create().texOffs(69, 136).addBox(0.0F, 0.0F, -1.0F, 4.0F, 4.0F, 28.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(0.0F, 14.7F, -42.0F, 0.0F, 0.0F, 0.7854F));

		// cube_r95 holds two boxes on one builder: one 16 long starting at z -1 and one 96 long
		// starting at z 23. In the child's own space, z 15 to 23 is left without a box.
		barrel.addOrReplaceChild("cube_r95", CubeListBuilder.create().texOffs(137, 277).addBox(0.0F, 0.0F, -1.0F, 5.0F, 5.0F, 16.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(176, 408).addBox(0.0F, 0.0F, 23.0F, 5.0F, 5.0F, 96.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, 14.0F, -38.0F, 0.0F, 0.0F, 0.7854F));

		// Four boxes plus the child bone3. Because bone3 and its four children hang under
		// front_IS, the xRot that render sets when an IS attachment is present turns them too.
		PartDefinition front_IS = root.addOrReplaceChild("front_IS", CubeListBuilder.create().texOffs(43, 142).addBox(-2.0F, -5.5F, -1.5F, 4.0F, 7.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(0, 2).addBox(-0.5F, -14.7F, -0.5F, 1.0F, 3.0F, 1.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(11, 93).addBox(-1.0F, -12.0F, -1.5F, 2.0F, 2.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(29, 153).addBox(-1.5F, -10.5F, -1.5F, 3.0F, 5.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 36.0F, 0.5F));

		// bone3's children cube_r96 to cube_r99 use trailing values of 1.0472 and -1.0472 in
		// mirrored pairs, and bone3 itself carries two boxes at x -3.5622 and 2.366.
		PartDefinition bone3 = front_IS.addOrReplaceChild("bone3", CubeListBuilder.create().texOffs(91, 73).addBox(-3.5622F, 1.0F, 0.0F, 1.0F, 4.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(72, 62).addBox(2.366F, 1.0F, 0.0F, 1.0F, 4.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0981F, -17.566F, -1.5F));

		bone3.addOrReplaceChild("cube_r96", CubeListBuilder.create().texOffs(72, 0).addBox(0.0F, 0.0F, 0.0F, 1.0F, 4.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-0.0981F, -1.0F, 0.0F, 0.0F, 0.0F, 1.0472F));

		bone3.addOrReplaceChild("cube_r97", CubeListBuilder.create().texOffs(72, 12).addBox(-0.951F, 0.0849F, 0.0F, 1.0F, 4.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-0.1962F, -1.0F, 0.0F, 0.0F, 0.0F, -1.0472F));

		bone3.addOrReplaceChild("cube_r98", CubeListBuilder.create().texOffs(0, 65).addBox(-1.0F, -3.0F, 0.0F, 1.0F, 3.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-0.4641F, 5.634F, 0.0F, 0.0F, 0.0F, -1.0472F));

		bone3.addOrReplaceChild("cube_r99", CubeListBuilder.create().texOffs(13, 65).addBox(0.0F, -3.0F, 0.0F, 1.0F, 3.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.2679F, 5.634F, 0.0F, 0.0F, 0.0F, 1.0472F));

		// Five boxes plus the children cube_r100 to cube_r112. render skips the whole part when
		// ISFlag is true.
		PartDefinition IS = root.addOrReplaceChild("IS", CubeListBuilder.create().texOffs(36, 256).addBox(-9.0F, -4.0F, -9.0F, 9.0F, 4.0F, 9.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(105, 62).addBox(-7.5F, -6.5981F, -9.0F, 6.0F, 3.0F, 9.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))).texOffs(85, 12).addBox(-2.5F, -9.5981F, -4.0F, 1.0F, 3.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(41, 157).addBox(-6.5F, -7.5981F, -3.0F, 4.0F, 1.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))).texOffs(85, 0).addBox(-7.5F, -9.5981F, -4.0F, 1.0F, 3.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(4.5F, 32.0F, 132.0F));

		IS.addOrReplaceChild("cube_r100", CubeListBuilder.create().texOffs(72, 58).addBox(-10.0F, -1.0F, 0.0F, 10.0F, 1.0F, 1.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.5F, -2.4583F, -5.1278F, -0.7854F, 0.0F, 0.0F));

		// cube_r101 to cube_r110 pass new CubeDeformation(0.0F) where the other boxes pass a
		// Direction set. Each of them has one dimension as small as 0.3.
		IS.addOrReplaceChild("cube_r101", CubeListBuilder.create().texOffs(687, 11).addBox(-2.0F, -0.3F, 0.0F, 2.0F, 0.3F, 4.0F,
				new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0519F, -10.114F, -5.0829F, -1.0202F, 0.4572F, 0.2647F));

		IS.addOrReplaceChild("cube_r102", CubeListBuilder.create().texOffs(674, 17).addBox(-2.0F, 0.0F, 0.0F, 2.0F, 0.3F, 1.0F,
				new CubeDeformation(0.0F)), PartPose.m_171423_(-3.634F, -10.7055F, -3.9705F, -1.8287F, 0.6587F, -1.0896F));

		IS.addOrReplaceChild("cube_r103", CubeListBuilder.create().texOffs(700, 32).addBox(-3.0F, 0.7F, 1.5F, 1.0F, 0.3F, 3.0F,
				new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5519F, -10.5206F, -4.3182F, -1.0202F, 0.4572F, 0.2647F));

		IS.addOrReplaceChild("cube_r104", CubeListBuilder.create().texOffs(695, 35).addBox(-0.3F, 0.0F, 0.0F, 0.3F, 3.0F, 4.0F,
				new CubeDeformation(0.0F)), PartPose.m_171423_(-1.9019F, -10.236F, -4.8535F, -1.0821F, 0.0F, 0.0F));

		IS.addOrReplaceChild("cube_r105", CubeListBuilder.create().texOffs(693, 43).addBox(2.0F, 0.7F, 1.5F, 1.0F, 0.3F, 3.0F,
				new CubeDeformation(0.0F)), PartPose.m_171423_(-7.4481F, -10.5206F, -4.3182F, -1.0202F, -0.4572F, -0.2647F));

		IS.addOrReplaceChild("cube_r106", CubeListBuilder.create().texOffs(690, 21).addBox(0.0F, 0.0F, 0.0F, 2.0F, 0.3F, 4.0F,
				new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0981F, -10.236F, -4.8535F, -1.0202F, -0.4572F, -0.2647F));

		IS.addOrReplaceChild("cube_r107", CubeListBuilder.create().texOffs(684, 15).addBox(0.0F, 0.0F, 0.0F, 2.0F, 0.3F, 1.0F,
				new CubeDeformation(0.0F)), PartPose.m_171423_(-5.366F, -10.7055F, -3.9705F, -1.8287F, -0.6587F, 1.0896F));

		IS.addOrReplaceChild("cube_r108", CubeListBuilder.create().texOffs(702, 42).addBox(-0.3F, 3.0F, 2.0F, 0.3F, 3.0F, 4.0F,
				new CubeDeformation(0.0F)), PartPose.m_171423_(0.6962F, -11.2977F, -7.1168F, -0.7547F, 0.8705F, 0.6827F));

		IS.addOrReplaceChild("cube_r109", CubeListBuilder.create().texOffs(681, 11).addBox(2.0F, 0.7F, 2.0F, 3.0F, 0.3F, 4.0F,
				new CubeDeformation(0.0F)), PartPose.m_171423_(-8.3301F, -11.4695F, -6.7936F, -1.0202F, 0.4572F, 0.2647F));

		IS.addOrReplaceChild("cube_r110", CubeListBuilder.create().texOffs(693, 32).addBox(0.7F, 0.0F, 0.0F, 0.3F, 3.0F, 4.0F,
				new CubeDeformation(0.0F)), PartPose.m_171423_(-7.7981F, -10.236F, -4.8535F, -1.0821F, 0.0F, 0.0F));

		// cube_r111 and cube_r112 mirror each other: pose x -9 and 0, box x start 0 and -2, and a
		// last value of 0.5236 and -0.5236.
		IS.addOrReplaceChild("cube_r111", CubeListBuilder.create().texOffs(0, 62).addBox(0.0F, -3.0F, 0.0F, 2.0F, 3.0F, 9.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))), PartPose.m_171423_(-9.0F, -4.0F, -9.0F, 0.0F, 0.0F, 0.5236F));

		IS.addOrReplaceChild("cube_r112", CubeListBuilder.create().texOffs(72, 0).addBox(-2.0F, -3.0F, 0.0F, 2.0F, 3.0F, 9.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, -4.0F, -9.0F, 0.0F, 0.0F, -0.5236F));

		// Two boxes plus the children cube_r113 to cube_r118. No attachment flag in render hides
		// grip.
		PartDefinition grip = root.addOrReplaceChild("grip", CubeListBuilder.create().texOffs(145, 242).addBox(-3.5F, -6.0F, 0.0F, 7.0F, 11.0F, 14.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(222, 26).addBox(-3.5F, 24.7966F, 10.8184F, 7.0F, 5.0F, 16.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171419_(0.0F, 65.0F, 127.0F));

		grip.addOrReplaceChild("cube_r113", CubeListBuilder.create().texOffs(20, 127).addBox(-7.0F, 0.0F, -3.0F, 7.0F, 3.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.5F, 11.6753F, 7.5397F, -0.48F, 0.0F, 0.0F));

		grip.addOrReplaceChild("cube_r114", CubeListBuilder.create().texOffs(40, 127).addBox(-7.0F, 0.0F, -3.0F, 7.0F, 3.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.5F, 27.6753F, 12.9397F, -0.7854F, 0.0F, 0.0F));

		grip.addOrReplaceChild("cube_r115", CubeListBuilder.create().texOffs(0, 106).addBox(-7.0F, 0.0F, -3.0F, 7.0F, 5.0F, 3.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(3.5F, 25.0581F, 27.4794F, -0.0873F, 0.0F, 0.0F));

		grip.addOrReplaceChild("cube_r116", CubeListBuilder.create().texOffs(36, 62).addBox(-7.0F, 0.0F, -5.0F, 7.0F, 15.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))), PartPose.m_171423_(3.5F, 10.7524F, 22.9688F, 0.3054F, 0.0F, 0.0F));

		grip.addOrReplaceChild("cube_r117", CubeListBuilder.create().texOffs(36, 0).addBox(-7.0F, 0.0F, -5.0F, 7.0F, 16.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))), PartPose.m_171423_(3.5F, -2.354F, 13.7916F, 0.6109F, 0.0F, 0.0F));

		grip.addOrReplaceChild("cube_r118", CubeListBuilder.create().texOffs(145, 0).addBox(-7.0F, 0.0F, 0.0F, 7.0F, 26.0F, 13.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.5F, 5.0F, 3.0F, 0.3054F, 0.0F, 0.0F));

		// Seven boxes plus the children cube_r119 to cube_r131 and the nested part bone. The pose
		// z is 313 while box z starts run as low as -142, so most of the stock's geometry is given
		// at negative z relative to its pose.
		PartDefinition stock = root.addOrReplaceChild("stock", CubeListBuilder.create().texOffs(145, 0).addBox(-7.5F, 6.201F, -129.0F, 15.0F, 5.0F, 47.0F,
				new HashSet<>(Arrays.asList(Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(269, 277).addBox(-3.5F, 3.201F, -142.0F, 7.0F, 6.0F, 13.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(282, 194).addBox(-3.5F, 10.9952F, -128.5F, 7.0F, 6.0F, 46.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))).texOffs(210, 188).addBox(-3.5F, 16.9952F, -105.5F, 7.0F, 8.0F, 22.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST))).texOffs(187, 242).addBox(-3.5F, 24.9952F, -97.5F, 7.0F, 7.0F, 15.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST))).texOffs(282, 137).addBox(4.1962F, -4.3F, -142.0F, 1.0F, 7.0F, 50.0F,
				new HashSet<>(Arrays.asList(Direction.NORTH, Direction.EAST))).texOffs(269, 277).addBox(-5.1962F, -4.3F, -142.0F, 1.0F, 7.0F, 50.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH))), PartPose.m_171419_(0.0F, 41.8F, 313.0F));

		stock.addOrReplaceChild("cube_r119", CubeListBuilder.create().texOffs(137, 277).addBox(0.0F, 0.0F, -1.0F, 5.0F, 1.0F, 50.0F,
				new HashSet<>(Arrays.asList(Direction.UP, Direction.NORTH))), PartPose.m_171423_(-4.6962F, 1.834F, -141.0F, 0.0F, 0.0F, 0.5236F));

		stock.addOrReplaceChild("cube_r120", CubeListBuilder.create().texOffs(290, 0).addBox(-1.0F, 1.0F, -1.0F, 1.0F, 5.0F, 50.0F,
				new HashSet<>(Arrays.asList(Direction.NORTH, Direction.EAST))), PartPose.m_171423_(6.0622F, 2.2F, -141.0F, 0.0F, 0.0F, 1.0472F));

		stock.addOrReplaceChild("cube_r121", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, 0.0F, -1.0F, 6.0F, 2.0F, 60.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(-3.4641F, -5.3F, -141.0F, 0.0F, 0.0F, -0.5236F));

		stock.addOrReplaceChild("cube_r122", CubeListBuilder.create().texOffs(145, 52).addBox(-2.0F, 0.0F, -1.0F, 13.0F, 3.0F, 48.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP))), PartPose.m_171423_(-10.6962F, 5.2263F, -129.0F, 0.0F, 0.0F, -1.0472F));

		stock.addOrReplaceChild("cube_r123", CubeListBuilder.create().texOffs(0, 51).addBox(0.0F, 0.0F, -5.0F, 15.0F, 3.0F, 5.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(5.1996F, -4.2941F, -138.9909F, 0.0F, -0.925F, 1.0472F));

		stock.addOrReplaceChild("cube_r124", CubeListBuilder.create().texOffs(83, 44).addBox(4.0F, 0.0F, 0.0F, 3.0F, 3.0F, 4.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP))).texOffs(72, 256).addBox(0.0F, 0.0F, -8.0F, 4.0F, 2.0F, 12.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.NORTH))).texOffs(145, 137).addBox(0.0F, 0.0F, 4.0F, 13.0F, 3.0F, 48.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.EAST))), PartPose.m_171423_(5.1962F, -4.3F, -134.0F, 0.0F, 0.0F, 1.0472F));

		stock.addOrReplaceChild("cube_r125", CubeListBuilder.create().texOffs(282, 194).addBox(-4.0F, 0.0F, 0.0F, 4.0F, 3.0F, 15.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-5.5989F, -3.6025F, -139.5927F, 0.0F, -0.6458F, -1.0472F));

		stock.addOrReplaceChild("cube_r126", CubeListBuilder.create().texOffs(40, 51).addBox(-4.0F, 0.0F, 5.0F, 4.0F, 3.0F, 6.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP))).texOffs(247, 169).addBox(0.0F, 0.0F, -1.0F, 4.0F, 2.0F, 12.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(-7.1962F, -0.8359F, -141.0F, 0.0F, 0.0F, -1.0472F));

		stock.addOrReplaceChild("cube_r127", CubeListBuilder.create().texOffs(0, 272).addBox(-1.0F, -5.0F, -1.0F, 6.0F, 9.0F, 47.0F,
				new HashSet<>(Arrays.asList(Direction.UP, Direction.NORTH))), PartPose.m_171423_(-8.1606F, 4.837F, -128.0F, 0.0F, 0.0F, 0.7854F));

		stock.addOrReplaceChild("cube_r128", CubeListBuilder.create().texOffs(0, 328).addBox(-9.0F, -7.0F, -9.0F, 9.0F, 7.0F, 36.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(4.5354F, 17.3083F, -113.0919F, -0.7854F, 0.0F, 0.0F));

		stock.addOrReplaceChild("cube_r129", CubeListBuilder.create().texOffs(216, 242).addBox(-7.0F, -6.0F, 0.0F, 7.0F, 6.0F, 9.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(3.5F, 9.201F, -133.0F, -1.0472F, 0.0F, 0.0F));

		stock.addOrReplaceChild("cube_r130", CubeListBuilder.create().texOffs(0, 203).addBox(-4.0F, 0.0F, -1.0F, 9.0F, 6.0F, 47.0F,
				new HashSet<>(Arrays.asList(Direction.NORTH, Direction.EAST))), PartPose.m_171423_(8.1606F, 3.4228F, -128.0F, 0.0F, 0.0F, 0.7854F));

		stock.addOrReplaceChild("cube_r131", CubeListBuilder.create().texOffs(0, 62).addBox(0.0F, 0.0F, -1.0F, 6.0F, 2.0F, 60.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(0.0F, -7.3F, -141.0F, 0.0F, 0.0F, 0.5236F));

		// bone is nested under stock rather than root. It has no field, and render never draws it
		// on its own, so it appears only as part of stock. Of its six boxes, the last (texOffs
		// 107, 93) passes an empty Direction list.
		PartDefinition bone = stock.addOrReplaceChild("bone", CubeListBuilder.create().texOffs(282, 212).addBox(-4.0F, -2.0F, -1.0F, 8.0F, 3.0F, 9.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.NORTH))).texOffs(111, 20).addBox(-5.0F, -3.0F, -5.0F, 10.0F, 1.0F, 2.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))).texOffs(0, 47).addBox(-14.0F, 12.5885F, -5.0F, 28.0F, 2.0F, 2.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(219, 52).addBox(-6.0F, 6.4603F, 7.0F, 12.0F, 27.0F, 6.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))).texOffs(0, 93).addBox(-4.4646F, 35.7002F, -13.0F, 9.0F, 6.0F, 21.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))).texOffs(107, 93).addBox(-4.0F, 1.5F, 5.0F, 8.0F, 3.0F, 5.0F,
				new HashSet<>(Arrays.asList())), PartPose.m_171419_(0.0F, -5.3F, -81.0F));

		bone.addOrReplaceChild("cube_r132", CubeListBuilder.create().texOffs(290, 0).addBox(0.0F, 0.0F, -2.0F, 7.0F, 25.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP))), PartPose.m_171423_(-11.5F, 14.4904F, 7.0F, 0.0F, 0.0F, -0.2705F));

		bone.addOrReplaceChild("cube_r133", CubeListBuilder.create().texOffs(282, 154).addBox(-8.0F, 0.0F, 0.0F, 8.0F, 25.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.EAST))), PartPose.m_171423_(11.5F, 14.4904F, 5.0F, 0.0F, 0.0F, 0.2705F));

		bone.addOrReplaceChild("cube_r134", CubeListBuilder.create().texOffs(65, 237).addBox(2.0F, 0.0F, -2.0F, 15.0F, 7.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN))), PartPose.m_171423_(-12.5F, 16.2224F, 7.0F, 0.0F, 0.0F, -1.0472F));

		bone.addOrReplaceChild("cube_r135", CubeListBuilder.create().texOffs(219, 169).addBox(0.0F, 0.0F, -2.0F, 15.0F, 7.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN))), PartPose.m_171423_(4.0F, 1.5F, 7.0F, 0.0F, 0.0F, 1.0472F));

		bone.addOrReplaceChild("cube_r136", CubeListBuilder.create().texOffs(0, 124).addBox(-1.0F, 0.0F, -2.0F, 18.0F, 1.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-13.5F, 11.7224F, -3.0F, 0.0F, 0.0F, -1.0472F));

		bone.addOrReplaceChild("cube_r137", CubeListBuilder.create().texOffs(219, 137).addBox(0.0F, 0.0F, -2.0F, 17.0F, 7.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(-12.5F, 12.7224F, 1.0F, 0.0F, 0.0F, -1.0472F));

		// cube_r138 with cube_r140, and cube_r139 with cube_r141, are left-right pairs at x ±12.5
		// with last values of ±0.2705. cube_r138 and cube_r140 also share -0.1658 as their first
		// trailing value.
		bone.addOrReplaceChild("cube_r138", CubeListBuilder.create().texOffs(197, 277).addBox(0.0F, 0.0F, 0.0F, 8.0F, 29.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-12.5F, 12.7224F, -1.0F, -0.1658F, 0.0F, -0.2705F));

		bone.addOrReplaceChild("cube_r139", CubeListBuilder.create().texOffs(0, 203).addBox(0.0F, 0.0F, -2.0F, 7.0F, 30.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST))), PartPose.m_171423_(-12.5F, 12.7224F, 1.0F, 0.0F, 0.0F, -0.2705F));

		bone.addOrReplaceChild("cube_r140", CubeListBuilder.create().texOffs(223, 277).addBox(-8.0F, 0.0F, 0.0F, 8.0F, 29.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(12.5F, 12.7224F, -1.0F, -0.1658F, 0.0F, 0.2705F));

		bone.addOrReplaceChild("cube_r141", CubeListBuilder.create().texOffs(145, 52).addBox(-8.0F, 0.0F, 0.0F, 8.0F, 30.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.EAST))), PartPose.m_171423_(12.5F, 12.7224F, -1.0F, 0.0F, 0.0F, 0.2705F));

		bone.addOrReplaceChild("cube_r142", CubeListBuilder.create().texOffs(40, 124).addBox(0.0F, 0.0F, -2.0F, 18.0F, 1.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))), PartPose.m_171423_(5.0F, -3.0F, -3.0F, 0.0F, 0.0F, 1.0472F));

		bone.addOrReplaceChild("cube_r143", CubeListBuilder.create().texOffs(219, 153).addBox(0.0F, 0.0F, -2.0F, 17.0F, 7.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(4.0F, -2.0F, 1.0F, 0.0F, 0.0F, 1.0472F));

		bone.addOrReplaceChild("cube_r144", CubeListBuilder.create().texOffs(0, 256).addBox(-8.0F, -5.0F, 0.0F, 8.0F, 5.0F, 10.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(4.0F, 41.8F, 8.0F, 1.0472F, 0.0F, 0.0F));

		bone.addOrReplaceChild("cube_r145", CubeListBuilder.create().texOffs(244, 0).addBox(-8.0F, 0.0F, 0.0F, 8.0F, 5.0F, 10.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(4.0F, -2.0F, 8.0F, -1.0472F, 0.0F, 0.0F));

		// Creates the layer from the mesh with the values 1024 and 1024. The largest texOffs used
		// above are 784 on the first axis (hand_guard) and 766 on the second (cube_r60), both
		// below these values.
		return LayerDefinition.create(meshdefinition, 1024, 1024);
	}

	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	
	}

	/**
	 * Draws nothing when called. All drawing for this model goes through render, which needs gun
	 * state this signature lacks, such as bulletLeft, fire times and the attachment context.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
	}

	/**
	 * Returns the inner "root" child kept by the constructor. HierarchicalModel code that calls
	 * root() and the render method below both work from this same node.
	 */
	@Override
	public ModelPart root() {
		return this.root;
	}


	/**
	 * Mutates shared part poses, so its steps run in a fixed order: animate, draw the built-in
	 * parts, call the buffer source's m_109911_, draw the magazine attachment and arms, reset
	 * poses, then run additionalTask and GunRenderContext.renderAll. context may be null. In that
	 * case every built-in part is drawn, renderForType is skipped, and renderAll still receives
	 * the null.
	 */
	@Override
	public void render(PoseStack poseStack, ResourceLocation texture, ItemDisplayContext transformType, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, int bulletLeft, long lastFireTime, long lastChamberTime, boolean mainHand, int fireMode, GunRenderContext context, long fireDis, IGenericGun gun, ItemStack stack, Runnable additionalTask, TransformData transformData) {
		// Its result gates both the reload clip and the arm drawing below. In other display
		// contexts the shoot clip still runs, but the reload clip and arms do not.
		boolean isFirstPerson = transformType.m_269069_();
		// All three flags are false when context is null, so without a context the built-in
		// muzzle, magazine and IS are drawn. The stock check further down reads
		// context.occupiedStock with its own null test instead of a flag.
		boolean muzzleFlag = context != null && context.occupiedMuzzle;
		boolean magFlag = context != null && context.occupiedMag;
		boolean ISFlag = context != null && context.occupiedIS;


		// The shoot clip is started on every call, timed from lastFireTime; FrameAnimation decides
		// what an old fire time produces. The fifth argument is 1.0 minus 0.4 times the aiming
		// progress, so aimingProgress values of 0, 0.5 and 1 give 1.0, 0.8 and 0.6.
		FrameAnimation.animate(this, shoot, lastFireTime, 0L, 1.0f - Clients.mainHandStatus.aimingProgress * 0.4f, FrameAnimation.DEFAULT_DIRECTION);

		// mainHand picks which hand's reload start time is read. A value of 0 is treated in the
		// test below as no reload having started.
		long lastReload = ReloadingHandler.INSTANCE.getLastStartReloadTime(mainHand);
		// All three must hold: the global animation switch, a recorded reload start and first
		// person. The same shouldHandleAnimation flag gates the reset of charge, mag and the arms
		// at the end.
		if (Clients.shouldHandleAnimation && lastReload != 0 && isFirstPerson) {
			// With rounds still loaded, a reload plays the 2.2-second justChangeMag. With
			// bulletLeft 0 or below it plays the 3.0-second fullReload, whose tail also moves blot
			// and charge. For example, bulletLeft 5 picks justChangeMag and bulletLeft 0 picks
			// fullReload.
			AnimationDefinition animationDefinition = bulletLeft > 0 ? justChangeMag : fullReload;
			// Runs after shoot in the same call, so where both clips have root channels this one
			// is applied second. lastReload is the start time; FrameAnimation decides what happens
			// once it lies beyond the clip's length.
			FrameAnimation.animate(this, animationDefinition, lastReload, 0L, 1.0f, FrameAnimation.DEFAULT_DIRECTION);
		}

		// The buffer source is looked up on each call. The vertex consumer below is tied to this
		// texture's render type, so every built-in part drawn before m_109911_ uses the one
		// texture passed in.
		MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
		VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110452_(texture));
		// root's transform is applied to poseStack here, and the parts below are drawn one by one
		// instead of through root.render, so each can be skipped on its own flag. poseStack is
		// never pushed or popped in this method. The arms, additionalTask and
		// GunRenderContext.renderAll therefore all receive the stack with root's transform already
		// on it.
		root.translateAndRotate(poseStack);
		// charge and body are drawn before any branch. charge shows whatever z offset fullReload
		// set in this call.
		charge.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// Only fireMode 2 turns safety, to -1.5708 (about -π/2) on x; other modes keep the pose
		// left by the last reset. Setting xRot here, before safety.render further down, is what
		// makes the turn show in the same call.
		if (fireMode == 2) {
			safety.xRot = -1.5708F;
		}

		// Skipped when a muzzle attachment fills the slot; barrel is drawn either way.
		if (!muzzleFlag) {
			muzzle.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		}

		// Drawn after the fireMode branch, so it shows the rotation set above when fireMode is 2.
		safety.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		blotRelease.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		blot.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		hand_guard.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		barrel.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

		// With an IS attachment, front_IS is rotated rather than hidden, while IS itself is hidden
		// just below. Both decisions read the same ISFlag.
		if (ISFlag) {
			front_IS.xRot = 1.5708F;
		}
		front_IS.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		if (!ISFlag) {
			IS.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		grip.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

		// Has its own null check: a null context draws the stock, and so does a context whose
		// occupiedStock is false.
		if (context == null || !context.occupiedStock) {
			stock.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		}

		// The last built-in part drawn. It carries the pose the reload clip gave it in this call.
		if (!magFlag) {
			mag.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		// Called once every built-in part has been written to vertexConsumer. The magazine
		// attachment, the arms and whatever renderAll draws all come after this call.
		bufferSource.m_109911_();


		// Reached only with a non-null context, since magFlag is false for null. mag is passed
		// with the pose the reload clip set in this call, because mag is reset only further down.
		if (magFlag) {
			context.renderForType(GunRenderContext.Type.MAG, poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun, mag);
			// Clears the shared flag right after the magazine attachment is drawn. Any later read
			// of occupiedMag on this context during the same call, including inside renderAll,
			// sees false. The flag has to be set again before the next call for the built-in
			// magazine to stay hidden.
			context.occupiedMag = false;
		}


		// Arms are drawn only in first person and after the buffer call. left_arm is passed with
		// false and right_arm with true as the first argument. Both still carry the reload clip's
		// pose here, since their reset comes below.
		if (isFirstPerson) {
			GunRenderer.INSTANCE.renderArm(false, left_arm, poseStack, packedLight, packedOverlay);
			GunRenderer.INSTANCE.renderArm(true, right_arm, poseStack, packedLight, packedOverlay);
		}


		// root, blot, safety and front_IS are reset on every frame. shoot moves root and blot on
		// every call, and the fireMode and ISFlag branches above set the rotations of safety and
		// front_IS on every call. Without these resets a pose set in one frame would stay after the
		// condition ends.
		root.resetPose();
		blot.resetPose();
		safety.resetPose();
		front_IS.resetPose();
		// The other parts moved by the reload clips are reset under the same shouldHandleAnimation
		// flag that gates those clips. If either condition changes, the other has to change with
		// it, or a reload pose is left behind or cut off.
		if (Clients.shouldHandleAnimation) {
			charge.resetPose();
			mag.resetPose();
			left_arm.resetPose();
			right_arm.resetPose();
		}
		// Runs after the resets above and takes no arguments, so any state it needs comes from its
		// own closure; it may be null.
		if (additionalTask != null) {
			additionalTask.run();
		}
		// Called on every path and last, after additionalTask, even when context is null. It gets
		// the same bulletLeft, timing and fire mode values as the magazine call, but no ModelPart.
		GunRenderContext.renderAll(context, poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);

	}

	/**
	 * Reload clip of 2.2 seconds, used while rounds remain. root swings and shifts, then returns
	 * to zero at 2.2. From 0.48 to 1.6 seconds, left_arm and mag move by equal steps, so the arm
	 * keeps a fixed offset from the magazine. At 0.92 the arm is at y -122.98 and mag at -98.6, a
	 * gap of 24.38, and the same gap holds at 0.48, 0.68, 1.2, 1.4 and 1.6. Editing either of
	 * these position channels therefore needs the same change in the other. mag returns to zero at
	 * 1.68, left_arm at 2.2.
	 */
	public static final AnimationDefinition justChangeMag = AnimationDefinition.Builder.withLength(2.2F)
			.addAnimation("root", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.28F, KeyframeAnimations.degreeVec(-2.9982F, -0.1047F, -15.9973F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.32F, KeyframeAnimations.degreeVec(-3.0013F, -0.0477F, -15.0014F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.4F, KeyframeAnimations.degreeVec(-1.9933F, -0.2069F, -17.9959F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.48F, KeyframeAnimations.degreeVec(-1.9961F, -0.1404F, -16.0012F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.84F, KeyframeAnimations.degreeVec(-1.5217F, -0.0779F, -14.6867F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.16F, KeyframeAnimations.degreeVec(-1.2F, 0.03F, -11.19F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.36F, KeyframeAnimations.degreeVec(-0.9984F, 0.1038F, -9.0055F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.64F, KeyframeAnimations.degreeVec(-6.982F, -0.2139F, -27.0073F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.72F, KeyframeAnimations.degreeVec(-8.98F, -0.21F, -27.01F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(1.8F, KeyframeAnimations.degreeVec(-6.98F, -0.21F, -27.01F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.2F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM)
			))
			.addAnimation("root", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.28F, KeyframeAnimations.posVec(-15.0F, 17.5F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.32F, KeyframeAnimations.posVec(-14.6F, 17.5F, 0.0F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.4F, KeyframeAnimations.posVec(-17.3F, 14.1F, 0.0F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.48F, KeyframeAnimations.posVec(-15.6F, 12.4F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.84F, KeyframeAnimations.posVec(-16.09F, 12.31F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.16F, KeyframeAnimations.posVec(-12.53F, 5.78F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.36F, KeyframeAnimations.posVec(-10.3F, 5.6F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.64F, KeyframeAnimations.posVec(-29.0F, 18.5F, 6.5F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.72F, KeyframeAnimations.posVec(-32.1F, 23.95F, 6.5F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(1.8F, KeyframeAnimations.posVec(-29.6F, 19.6F, 6.5F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.2F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM)
			))
			.addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0.04F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.24F, KeyframeAnimations.degreeVec(-11.0622F, 1.9645F, -39.5108F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.36F, KeyframeAnimations.degreeVec(-9.06F, 1.96F, -39.51F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.48F, KeyframeAnimations.degreeVec(-9.06F, 1.96F, -39.51F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.68F, KeyframeAnimations.degreeVec(-9.06F, 1.96F, -39.51F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.8F, KeyframeAnimations.degreeVec(-9.06F, 1.96F, -39.51F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.96F, KeyframeAnimations.degreeVec(-5.7289F, -5.066F, -19.774F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.2F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.04F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.24F, KeyframeAnimations.posVec(5.8143F, -17.6844F, 27.0457F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.36F, KeyframeAnimations.posVec(5.81F, -19.88F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.48F, KeyframeAnimations.posVec(5.81F, -37.98F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.68F, KeyframeAnimations.posVec(15.81F, -72.98F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.92F, KeyframeAnimations.posVec(15.81F, -122.98F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.2F, KeyframeAnimations.posVec(15.81F, -77.98F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.4F, KeyframeAnimations.posVec(15.81F, -42.98F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.6F, KeyframeAnimations.posVec(5.81F, -27.98F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.68F, KeyframeAnimations.posVec(5.81F, -24.48F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.8F, KeyframeAnimations.posVec(5.81F, -24.48F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.96F, KeyframeAnimations.posVec(0.81F, -24.48F, 9.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.2F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.addAnimation("mag", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0.24F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.addAnimation("mag", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.24F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.36F, KeyframeAnimations.posVec(0.0F, -5.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.48F, KeyframeAnimations.posVec(0.0F, -13.6F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.68F, KeyframeAnimations.posVec(10.0F, -48.6F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.92F, KeyframeAnimations.posVec(10.0F, -98.6F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.2F, KeyframeAnimations.posVec(10.0F, -53.6F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.4F, KeyframeAnimations.posVec(10.0F, -18.6F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.6F, KeyframeAnimations.posVec(0.0F, -3.6F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.68F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.build();


	/**
	 * Reload clip of 3.0 seconds, used when bulletLeft is 0 or less. Up to 1.8 seconds it follows
	 * justChangeMag closely but not exactly: root's y position differs by 1 at several keys (11.31
	 * against 12.31 at 0.84), and an extra key at 1.04 adds a z shift of 2.4. Later, blot and
	 * charge slide to z 20 between 2.32 and 2.52, hold until 2.6 and return by 2.76. Over 2.32 to
	 * 2.52, left_arm's z also rises by 20 (61.53 to 81.53). root's channels end at 2.88,
	 * left_arm's at 3.0.
	 */
	public static final AnimationDefinition fullReload = AnimationDefinition.Builder.withLength(3.0F)
			.addAnimation("root", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.28F, KeyframeAnimations.degreeVec(-2.9982F, -0.1047F, -15.9973F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.32F, KeyframeAnimations.degreeVec(-3.0013F, -0.0477F, -15.0014F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.4F, KeyframeAnimations.degreeVec(-1.9933F, -0.2069F, -17.9959F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.48F, KeyframeAnimations.degreeVec(-1.9961F, -0.1404F, -16.0012F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.84F, KeyframeAnimations.degreeVec(-1.5217F, -0.0779F, -14.6867F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.04F, KeyframeAnimations.degreeVec(-1.3202F, 0.0356F, -10.5018F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.16F, KeyframeAnimations.degreeVec(-1.2F, 0.03F, -11.19F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.36F, KeyframeAnimations.degreeVec(-0.9984F, 0.1038F, -9.0055F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.64F, KeyframeAnimations.degreeVec(-6.982F, -0.2139F, -27.0073F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.72F, KeyframeAnimations.degreeVec(-8.98F, -0.21F, -27.01F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(1.8F, KeyframeAnimations.degreeVec(-6.98F, -0.21F, -27.01F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.08F, KeyframeAnimations.degreeVec(-4.298F, 2.6113F, 1.8574F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.32F, KeyframeAnimations.degreeVec(-1.002F, 3.0459F, 7.849F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.44F, KeyframeAnimations.degreeVec(-1.0F, 3.05F, 7.85F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.52F, KeyframeAnimations.degreeVec(-2.0F, 3.05F, 7.85F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(2.6F, KeyframeAnimations.degreeVec(-1.0F, 3.05F, 7.85F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.88F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.addAnimation("root", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.28F, KeyframeAnimations.posVec(-15.0F, 17.5F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.32F, KeyframeAnimations.posVec(-14.6F, 18.5F, 0.0F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.4F, KeyframeAnimations.posVec(-17.3F, 14.1F, 0.0F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.48F, KeyframeAnimations.posVec(-15.6F, 12.4F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.84F, KeyframeAnimations.posVec(-16.09F, 11.31F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.04F, KeyframeAnimations.posVec(-12.36F, 7.23F, 2.4F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.16F, KeyframeAnimations.posVec(-12.53F, 4.78F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.36F, KeyframeAnimations.posVec(-10.3F, 4.6F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.64F, KeyframeAnimations.posVec(-29.0F, 17.5F, 6.5F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.72F, KeyframeAnimations.posVec(-32.1F, 22.95F, 6.5F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(1.8F, KeyframeAnimations.posVec(-29.6F, 18.6F, 6.5F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.08F, KeyframeAnimations.posVec(-6.0F, 9.9F, -11.5F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.32F, KeyframeAnimations.posVec(-0.9F, 6.3F, -13.8F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.44F, KeyframeAnimations.posVec(-0.9F, 6.3F, -8.8F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.52F, KeyframeAnimations.posVec(-0.9F, 10.8F, -3.8F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(2.6F, KeyframeAnimations.posVec(-0.9F, 6.3F, -6.8F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.88F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0.04F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.24F, KeyframeAnimations.degreeVec(-11.0622F, 1.9645F, -39.5108F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.36F, KeyframeAnimations.degreeVec(-9.06F, 1.96F, -39.51F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.48F, KeyframeAnimations.degreeVec(-9.06F, 1.96F, -39.51F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.2F, KeyframeAnimations.degreeVec(-9.06F, 1.96F, -39.51F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.68F, KeyframeAnimations.degreeVec(-9.06F, 1.96F, -39.51F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.8F, KeyframeAnimations.degreeVec(-9.06F, 1.96F, -39.51F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.96F, KeyframeAnimations.degreeVec(-5.7289F, -5.066F, -19.774F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.08F, KeyframeAnimations.degreeVec(-12.4232F, -6.5438F, -62.9007F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.24F, KeyframeAnimations.degreeVec(-34.7887F, -7.8866F, -85.6846F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.32F, KeyframeAnimations.degreeVec(-34.79F, -7.89F, -85.68F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.52F, KeyframeAnimations.degreeVec(-34.79F, -7.89F, -85.68F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.6F, KeyframeAnimations.degreeVec(-34.79F, -7.89F, -85.68F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.8F, KeyframeAnimations.degreeVec(-1.7424F, 1.8778F, -30.5032F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(3.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.04F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.24F, KeyframeAnimations.posVec(5.8143F, -17.6844F, 27.0457F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.36F, KeyframeAnimations.posVec(5.81F, -19.88F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.48F, KeyframeAnimations.posVec(5.81F, -37.98F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.68F, KeyframeAnimations.posVec(15.81F, -72.98F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.92F, KeyframeAnimations.posVec(15.81F, -122.98F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.2F, KeyframeAnimations.posVec(15.81F, -77.98F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.4F, KeyframeAnimations.posVec(15.81F, -42.98F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.6F, KeyframeAnimations.posVec(5.81F, -27.98F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.68F, KeyframeAnimations.posVec(5.81F, -24.48F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.8F, KeyframeAnimations.posVec(5.81F, -24.48F, 27.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.96F, KeyframeAnimations.posVec(0.81F, -24.48F, 9.05F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.08F, KeyframeAnimations.posVec(23.4F, 10.76F, 40.53F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.24F, KeyframeAnimations.posVec(44.4F, 4.76F, 61.53F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.32F, KeyframeAnimations.posVec(44.4F, 4.76F, 61.53F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.52F, KeyframeAnimations.posVec(44.4F, 4.76F, 81.53F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(2.6F, KeyframeAnimations.posVec(44.4F, 4.76F, 81.53F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(2.8F, KeyframeAnimations.posVec(24.4F, -2.24F, 39.53F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(3.0F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.addAnimation("mag", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0.24F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.addAnimation("mag", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.24F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.36F, KeyframeAnimations.posVec(0.0F, -5.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.48F, KeyframeAnimations.posVec(0.0F, -13.6F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.68F, KeyframeAnimations.posVec(10.0F, -48.6F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.92F, KeyframeAnimations.posVec(10.0F, -98.6F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.2F, KeyframeAnimations.posVec(10.0F, -53.6F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.4F, KeyframeAnimations.posVec(10.0F, -18.6F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.6F, KeyframeAnimations.posVec(0.0F, -3.6F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(1.68F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.addAnimation("blot", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(2.32F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.52F, KeyframeAnimations.posVec(0.0F, 0.0F, 20.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.6F, KeyframeAnimations.posVec(0.0F, 0.0F, 20.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.76F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.addAnimation("charge", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(2.32F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.52F, KeyframeAnimations.posVec(0.0F, 0.0F, 20.0F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(2.6F, KeyframeAnimations.posVec(0.0F, 0.0F, 20.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(2.76F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.build();

	/**
	 * Recoil clip of 0.12 seconds, started from lastFireTime on every render call. At 0.04 seconds
	 * root reaches -0.6 on its x rotation key and position (0, 1.2, 6), and blot reaches z 28,
	 * more than its 20 in fullReload. All three channels return to zero at 0.12. The keys at 0.04
	 * use CATMULLROM and the others LINEAR.
	 */
	public static final AnimationDefinition shoot = AnimationDefinition.Builder.withLength(0.12F)
			.addAnimation("root", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.04F, KeyframeAnimations.degreeVec(-0.6F, 0.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.12F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.addAnimation("root", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.04F, KeyframeAnimations.posVec(0.0F, 1.2F, 6.0F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.12F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.addAnimation("blot", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.04F, KeyframeAnimations.posVec(0.0F, 0.0F, 28.0F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.12F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.build();

}
