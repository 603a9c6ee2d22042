/*
 * Builds a client-side scope attachment model as a named part tree, bakes it once per instance,
 * and draws it in one of two ways depending on the display context. createBodyLayer registers
 * every part under a single "root" child on a 256 by 256 texture sheet. The constructor bakes that
 * definition and keeps handles to root and four of its children, looked up by the same names. Each
 * draw applies root's transform to the pose stack. It then either hands the glass, back glass,
 * crosshair and body parts to Utils.handleFirstPersonScopeViewRender with two fixed textures, or
 * renders only body and back_glass with the first supplied texture. The overload taking a posePart
 * copies that part onto root first, and every draw ends with resetPose on root.
 */
package sheridan.gunscraft.model.attachments.scopes.sniperScope;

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
 * Client-only entity model that serves as a gun attachment; the geometry lives in createBodyLayer,
 * the per-frame work lives in the two render overloads, and root is the state they share.
 */
@OnlyIn(Dist.CLIENT)
public class ModelSniperScope<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * Child of root holding the SOUTH-only boxes; the else branch of render draws it as a plain
	 * part and the other branch passes it to Utils.
	 */
	private final ModelPart back_glass;
	/**
	 * Child of root registered with an empty cube list, so it carries only a pose; only the
	 * first-person branch reads it, passing it to Utils next to the CROSSHAIR texture.
	 */
	private final ModelPart crosshair;
	/**
	 * Child of root whose boxes and six sub-parts all list only SOUTH; it is only handed to Utils
	 * and is never rendered directly in this class.
	 */
	private final ModelPart glass_shape;
	/**
	 * The part named "root" inside the baked tree, not the baked top part itself; render applies
	 * its transform first and resets it last, and the posePart overload overwrites it via
	 * copyFrom, so it is per-instance state shared by both overloads.
	 */
	private final ModelPart root;
	/**
	 * Child of root with an empty cube list of its own; all of the housing geometry (foot, the
	 * bone parts and front_glass) is registered under it.
	 */
	private final ModelPart body;

	/**
	 * Caller-supplied texture locations, stored as the same list reference. Both render branches
	 * read only index 0, so the list must hold at least one entry or List.get throws
	 * IndexOutOfBoundsException at draw time rather than at construction.
	 */
	private List<ResourceLocation> textures;

	/**
	 * Bakes a fresh part tree per instance, so two scopes never share these part objects or their
	 * pose state; each name passed to getChild must match a name registered in createBodyLayer.
	 */
	public ModelSniperScope(List<ResourceLocation> textures) {
		this.textures = textures;

		// This local shadows the field of the same name and is the baked top part; only its "root"
		// child is kept.
		ModelPart root = createBodyLayer().bakeRoot();
		this.root = root.getChild("root");
		// These four are looked up on this.root, not on the baked top part, because
		// createBodyLayer registers them as children of "root". Foot, the bones and front_glass
		// sit one level deeper under body and get no fields.
		back_glass = this.root.getChild("back_glass");
		crosshair = this.root.getChild("crosshair");
		glass_shape = this.root.getChild("glass_shape");
		body = this.root.getChild("body");
	}

	/**
	 * Static, so it needs no instance; the constructor calls it once per model. Every texOffs
	 * value below, up to 225 on either axis, lies inside the 256 by 256 sheet passed to
	 * LayerDefinition.create at the end, so any new offset has to be checked against that size.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Single top-level part; everything else hangs off it, which lets one translateAndRotate
		// on root in render position the whole scope.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create(),
				PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Empty cube list, so this part has no geometry of its own; its name must stay "crosshair"
		// for the constructor lookup.
		root.addOrReplaceChild("crosshair", CubeListBuilder.create(),
				PartPose.m_171419_(0.0F, -7.0787F, -0.2F));

		// Five SOUTH-only boxes whose x spans mirror about zero: [3,4] with [-4,-3] at height 4,
		// [2,3] with [-3,-2] at height 6, and [-2,2] at height 7. All are one unit deep and start
		// at z -1.9.
		root.addOrReplaceChild("back_glass", CubeListBuilder.create()
				.texOffs(24, 20).addBox(3.0F, -1.7F, -1.9F, 1.0F, 4.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))).texOffs(20, 20).addBox(-4.0F, -1.7F, -1.9F, 1.0F, 4.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH)))
				.texOffs(4, 20).addBox(2.0F, -2.7F, -1.9F, 1.0F, 6.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))).texOffs(0, 20).addBox(-3.0F, -2.7F, -1.9F, 1.0F, 6.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH)))
				.texOffs(17, 0).addBox(-2.0F, -3.0F, -1.9F, 4.0F, 7.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))),
				PartPose.m_171419_(0.0F, -7.3F, 24.7F));

		// The eight boxes here all start at z -1.21, the same magnitude as the 1.21F render passes
		// to Utils with this part. In the sub-parts, the third pose argument plus the box z start
		// also comes to -1.21: -1.2 + -0.01 for cube_r1 and 4.8 + -6.01 for cube_r2 to cube_r6.
		PartDefinition glass_shape = root.addOrReplaceChild("glass_shape", CubeListBuilder.create()
				.texOffs(201, 171).addBox(0.1213F, -1.4937F, -1.21F, 3.0F, 3.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))).texOffs(202, 185).addBox(2.1225F, -1.6655F, -1.21F, 1.0F, 1.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH)))
				.texOffs(158, 190).addBox(-1.412F, -3.2F, -1.21F, 3.0F, 2.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))).texOffs(180, 179).addBox(-1.587F, -3.1987F, -1.21F, 1.0F, 1.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH)))
				.texOffs(213, 150).addBox(-3.1208F, -1.4923F, -1.21F, 4.0F, 3.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))).texOffs(187, 173).addBox(-3.1208F, -1.6623F, -1.21F, 1.0F, 1.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH)))
				.texOffs(173, 222).addBox(-1.4131F, 1.0407F, -1.21F, 3.0F, 2.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))).texOffs(181, 199).addBox(-1.585F, 2.0407F, -1.21F, 1.0F, 1.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))),
				PartPose.m_171419_(0.0F, -7.0F, 24.69F));

		// cube_r1 and cube_r4 each hold a 1 by 1 box and a 2 by 2 box; cube_r2 and cube_r5 hold a
		// single 1 by 1 box, and cube_r3 and cube_r6 a single 2 by 2 box.
		glass_shape.addOrReplaceChild("cube_r1", CubeListBuilder.create()
				.texOffs(191, 180).addBox(-3.17F, 1.0F, -0.01F, 1.0F, 1.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))).texOffs(193, 220).addBox(-3.0F, 0.0F, -0.01F, 2.0F, 2.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))),
				PartPose.m_171423_(2.4142F, -0.615F, -1.2F, 0.0F, 0.0F, -0.7854F));

		glass_shape.addOrReplaceChild("cube_r2", CubeListBuilder.create()
				.texOffs(192, 164).addBox(0.415F, 0.0F, -6.01F, 1.0F, 1.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))),
				PartPose.m_171423_(-1.8784F, 1.3331F, 4.8F, 0.0F, 0.0F, 0.7854F));

		glass_shape.addOrReplaceChild("cube_r3", CubeListBuilder.create()
				.texOffs(225, 190).addBox(-0.585F, -1.0F, -6.01F, 2.0F, 2.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))),
				PartPose.m_171423_(-2.0F, 1.2142F, 4.8F, 0.0F, 0.0F, 0.7854F));

		glass_shape.addOrReplaceChild("cube_r4", CubeListBuilder.create()
				.texOffs(192, 179).addBox(0.77F, 2.0F, -6.01F, 1.0F, 1.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))).texOffs(163, 210).addBox(-0.4F, 2.0F, -6.01F, 2.0F, 2.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))),
				PartPose.m_171423_(3.2851F, -4.3314F, 4.8F, 0.0F, 0.0F, 0.7854F));

		glass_shape.addOrReplaceChild("cube_r5", CubeListBuilder.create()
				.texOffs(196, 191).addBox(-1.416F, 2.0F, -6.01F, 1.0F, 1.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))),
				PartPose.m_171423_(-3.5337F, -4.0778F, 4.8F, 0.0F, 0.0F, -0.7854F));

		glass_shape.addOrReplaceChild("cube_r6", CubeListBuilder.create()
				.texOffs(208, 209).addBox(-2.416F, 2.0F, -6.01F, 2.0F, 2.0F, 1.0F, new HashSet(Arrays.asList(Direction.SOUTH))),
				PartPose.m_171423_(-2.7071F, -4.9071F, 4.8F, 0.0F, 0.0F, -0.7854F));

		// Registered with an empty cube list and an all-zero pose argument; the housing parts
		// below attach here rather than to root, which is why the constructor needs no fields for
		// them.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Two 10 by 3 by 5 boxes, one starting at z -10 and one at z 5, each listing all six
		// directions, unlike the glass parts, which list one.
		PartDefinition foot = body.addOrReplaceChild("foot", CubeListBuilder.create()
				.texOffs(38, 54).addBox(-5.0F, -0.9F, -10.0F, 10.0F, 3.0F, 5.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(38, 24).addBox(-5.0F, -0.9F, 5.0F, 10.0F, 3.0F, 5.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r7 and cube_r8 use the same offset 32,175 and an identical box that omits WEST, so
		// both sample the same texels; their poses differ only in the third argument, -8.3 versus
		// 6.8.
		foot.addOrReplaceChild("cube_r7", CubeListBuilder.create()
				.texOffs(32, 175).addBox(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 2.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(5.0F, 1.3F, -8.3F, -0.7854F, 0.0F, 0.0F));

		foot.addOrReplaceChild("cube_r8", CubeListBuilder.create()
				.texOffs(32, 175).addBox(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 2.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(5.0F, 1.3F, 6.8F, -0.7854F, 0.0F, 0.0F));

		// Four boxes of depth 4 starting at z 0, plus four 4-unit cube sub-parts. Every box and
		// sub-part lists SOUTH and NORTH, and the side faces listed vary from one box to the next.
		PartDefinition bone7 = body.addOrReplaceChild("bone7", CubeListBuilder.create()
				.texOffs(118, 98).addBox(2.8284F, -1.8284F, 0.0F, 4.0F, 3.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST))).texOffs(63, 104).addBox(0.0F, -4.6569F, 0.0F, 4.0F, 3.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))).texOffs(38, 93).addBox(-2.8284F, -1.8284F, 0.0F, 4.0F, 3.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))).texOffs(54, 36).addBox(0.0F, 0.0F, 0.0F, 4.0F, 6.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))),
				PartPose.m_171419_(-2.0F, -6.8431F, -9.5F));

		bone7.addOrReplaceChild("cube_r9", CubeListBuilder.create()
				.texOffs(123, 74).addBox(-4.0F, 0.0F, 0.0F, 4.0F, 4.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(4.0F, -1.6569F, 0.0F, 0.0F, 0.0F, -0.7854F));

		bone7.addOrReplaceChild("cube_r10", CubeListBuilder.create()
				.texOffs(0, 127).addBox(0.0F, 0.0F, 0.0F, 4.0F, 4.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(0.0F, -1.6569F, 0.0F, 0.0F, 0.0F, 0.7854F));

		bone7.addOrReplaceChild("cube_r11", CubeListBuilder.create()
				.texOffs(127, 126).addBox(0.0F, 0.0F, 0.0F, 4.0F, 4.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))),
				PartPose.m_171423_(4.0F, -4.6569F, 0.0F, 0.0F, 0.0F, 0.7854F));

		bone7.addOrReplaceChild("cube_r12", CubeListBuilder.create()
				.texOffs(47, 128).addBox(-4.0F, 0.0F, 0.0F, 4.0F, 4.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))),
				PartPose.m_171423_(0.0F, -4.6569F, 0.0F, 0.0F, 0.0F, -0.7854F));

		// Four 32-deep boxes starting at z -9, each listing a single direction: EAST, DOWN, WEST
		// and UP, in that order.
		PartDefinition bone9 = body.addOrReplaceChild("bone9", CubeListBuilder.create()
				.texOffs(76, 39).addBox(3.6213F, 12.2645F, -9.0F, 2.0F, 3.0F, 32.0F, new HashSet(Arrays.asList(Direction.EAST))).texOffs(38, 70).addBox(0.5F, 10.1431F, -9.0F, 3.0F, 2.0F, 32.0F, new HashSet(Arrays.asList(Direction.DOWN))).texOffs(76, 4).addBox(-1.6213F, 12.2645F, -9.0F, 2.0F, 3.0F, 32.0F, new HashSet(Arrays.asList(Direction.WEST))).texOffs(0, 0).addBox(0.5F, 15.3858F, -9.0F, 3.0F, 2.0F, 32.0F, new HashSet(Arrays.asList(Direction.UP))),
				PartPose.m_171419_(-2.0F, -20.8431F, -5.5F));

		bone9.addOrReplaceChild("cube_r13", CubeListBuilder.create()
				.texOffs(0, 34).addBox(-3.0F, 2.0F, 0.0F, 3.0F, 2.0F, 32.0F, new HashSet(Arrays.asList(Direction.UP))),
				PartPose.m_171423_(2.7929F, 12.436F, -9.0F, 0.0F, 0.0F, -0.7854F));

		bone9.addOrReplaceChild("cube_r14", CubeListBuilder.create()
				.texOffs(38, 2).addBox(-1.0F, 0.0F, -6.0F, 3.0F, 2.0F, 32.0F, new HashSet(Arrays.asList(Direction.UP))),
				PartPose.m_171423_(0.5F, 14.5574F, -3.0F, 0.0F, 0.0F, 0.7854F));

		// cube_r15 to cube_r22 come in pairs with the same box and the same first three pose
		// arguments, differing only in the sign of the fourth, 0.1396 or -0.1396. Each pair lists
		// EAST or WEST according to its box.
		bone9.addOrReplaceChild("cube_r15", CubeListBuilder.create()
				.texOffs(51, 77).addBox(-2.0F, -1.5F, -7.0F, 2.0F, 3.0F, 7.0F, new HashSet(Arrays.asList(Direction.EAST))),
				PartPose.m_171423_(4.5607F, 16.3251F, -9.0F, -0.1396F, -0.3491F, 0.7854F));

		bone9.addOrReplaceChild("cube_r16", CubeListBuilder.create()
				.texOffs(89, 48).addBox(-2.0F, -1.5F, -7.0F, 2.0F, 3.0F, 7.0F, new HashSet(Arrays.asList(Direction.EAST))),
				PartPose.m_171423_(4.5607F, 16.3251F, -9.0F, 0.1396F, -0.3491F, 0.7854F));

		bone9.addOrReplaceChild("cube_r17", CubeListBuilder.create()
				.texOffs(89, 3).addBox(0.0F, -1.5F, -7.0F, 2.0F, 3.0F, 7.0F, new HashSet(Arrays.asList(Direction.WEST))),
				PartPose.m_171423_(-0.5607F, 11.2038F, -9.0F, -0.1396F, 0.3491F, 0.7854F));

		bone9.addOrReplaceChild("cube_r18", CubeListBuilder.create()
				.texOffs(89, 92).addBox(0.0F, -1.5F, -7.0F, 2.0F, 3.0F, 7.0F, new HashSet(Arrays.asList(Direction.WEST))),
				PartPose.m_171423_(-0.5607F, 11.2038F, -9.0F, 0.1396F, 0.3491F, 0.7854F));

		bone9.addOrReplaceChild("cube_r19", CubeListBuilder.create()
				.texOffs(51, 87).addBox(-2.0F, -1.5F, -7.0F, 2.0F, 3.0F, 7.0F, new HashSet(Arrays.asList(Direction.EAST))),
				PartPose.m_171423_(5.6213F, 13.7645F, -9.0F, -0.1396F, -0.3491F, 0.0F));

		bone9.addOrReplaceChild("cube_r20", CubeListBuilder.create()
				.texOffs(89, 58).addBox(-2.0F, -1.5F, -7.0F, 2.0F, 3.0F, 7.0F, new HashSet(Arrays.asList(Direction.EAST))),
				PartPose.m_171423_(5.6213F, 13.7645F, -9.0F, 0.1396F, -0.3491F, 0.0F));

		bone9.addOrReplaceChild("cube_r21", CubeListBuilder.create()
				.texOffs(13, 86).addBox(0.0F, -1.5F, -7.0F, 2.0F, 3.0F, 7.0F, new HashSet(Arrays.asList(Direction.WEST))),
				PartPose.m_171423_(-1.6213F, 13.7645F, -9.0F, -0.1396F, 0.3491F, 0.0F));

		bone9.addOrReplaceChild("cube_r22", CubeListBuilder.create()
				.texOffs(33, 120).addBox(0.0F, -1.5F, -7.0F, 2.0F, 3.0F, 7.0F, new HashSet(Arrays.asList(Direction.WEST))),
				PartPose.m_171423_(-1.6213F, 13.7645F, -9.0F, 0.1396F, 0.3491F, 0.0F));

		// cube_r23 to cube_r26 pair up the same way, but within each pair both the second and the
		// third pose arguments change sign, for example -0.1312 and -0.048 against 0.1312 and
		// 0.048.
		bone9.addOrReplaceChild("cube_r23", CubeListBuilder.create()
				.texOffs(76, 55).addBox(-1.5F, -2.0F, -7.0F, 3.0F, 2.0F, 7.0F, new HashSet(Arrays.asList(Direction.UP))),
				PartPose.m_171423_(2.0F, 17.3858F, -9.0F, 0.3522F, -0.1312F, -0.048F));

		bone9.addOrReplaceChild("cube_r24", CubeListBuilder.create()
				.texOffs(13, 120).addBox(-1.5F, -2.0F, -7.0F, 3.0F, 2.0F, 7.0F, new HashSet(Arrays.asList(Direction.UP))),
				PartPose.m_171423_(2.0F, 17.3858F, -9.0F, 0.3522F, 0.1312F, 0.048F));

		bone9.addOrReplaceChild("cube_r25", CubeListBuilder.create()
				.texOffs(76, 90).addBox(-1.5F, 0.0F, -7.0F, 3.0F, 2.0F, 7.0F, new HashSet(Arrays.asList(Direction.DOWN))),
				PartPose.m_171423_(2.0F, 10.1431F, -9.0F, -0.3522F, -0.1312F, 0.048F));

		bone9.addOrReplaceChild("cube_r26", CubeListBuilder.create()
				.texOffs(50, 104).addBox(-1.5F, 0.0F, -7.0F, 3.0F, 2.0F, 7.0F, new HashSet(Arrays.asList(Direction.DOWN))),
				PartPose.m_171423_(2.0F, 10.1431F, -9.0F, -0.3522F, 0.1312F, -0.048F));

		// In cube_r28 to cube_r31, the second argument changes sign within each pair, and the last
		// switches between 0.8334 and 0.7374 instead of matching.
		bone9.addOrReplaceChild("cube_r28", CubeListBuilder.create()
				.texOffs(0, 84).addBox(-1.5F, -2.0F, -7.0F, 3.0F, 2.0F, 7.0F, new HashSet(Arrays.asList(Direction.UP))),
				PartPose.m_171423_(-0.5607F, 16.3251F, -9.0F, 0.3522F, 0.1312F, 0.8334F));

		bone9.addOrReplaceChild("cube_r29", CubeListBuilder.create()
				.texOffs(118, 89).addBox(-1.5F, -2.0F, -7.0F, 3.0F, 2.0F, 7.0F, new HashSet(Arrays.asList(Direction.UP))),
				PartPose.m_171423_(-0.5607F, 16.3251F, -9.0F, 0.3522F, -0.1312F, 0.7374F));

		bone9.addOrReplaceChild("cube_r30", CubeListBuilder.create()
				.texOffs(38, 84).addBox(-1.5F, 0.0F, -7.0F, 3.0F, 2.0F, 7.0F, new HashSet(Arrays.asList(Direction.DOWN))),
				PartPose.m_171423_(4.5607F, 11.2038F, -9.0F, -0.3522F, 0.1312F, 0.7374F));

		bone9.addOrReplaceChild("cube_r31", CubeListBuilder.create()
				.texOffs(0, 118).addBox(-1.5F, 0.0F, -7.0F, 3.0F, 2.0F, 7.0F, new HashSet(Arrays.asList(Direction.DOWN))),
				PartPose.m_171423_(4.5607F, 11.2038F, -9.0F, -0.3522F, -0.1312F, 0.8334F));

		// cube_r32 and cube_r33 are 32 deep like cube_r13 and cube_r14; these two list DOWN where
		// those two list UP.
		bone9.addOrReplaceChild("cube_r32", CubeListBuilder.create()
				.texOffs(38, 36).addBox(-1.0F, 0.0F, -6.0F, 3.0F, 2.0F, 32.0F, new HashSet(Arrays.asList(Direction.DOWN))),
				PartPose.m_171423_(4.2071F, 10.8503F, -3.0F, 0.0F, 0.0F, 0.7854F));

		bone9.addOrReplaceChild("cube_r33", CubeListBuilder.create()
				.texOffs(0, 68).addBox(-3.0F, 0.0F, -6.0F, 3.0F, 2.0F, 32.0F, new HashSet(Arrays.asList(Direction.DOWN))),
				PartPose.m_171423_(0.5F, 10.1431F, -3.0F, 0.0F, 0.0F, -0.7854F));

		// bone11 and bone12 share their first two pose arguments (4.1213, -10.3787) and differ in
		// the third, 14.8 versus -31.0. The direct boxes here start at z 2, and each sub-part's
		// third pose argument plus its box z start also gives 2: 2 + 0 for cube_r34 and 8 + -6 for
		// cube_r35 to cube_r37.
		PartDefinition bone11 = body.addOrReplaceChild("bone11", CubeListBuilder.create()
				.texOffs(38, 36).addBox(-1.0F, 1.3F, 2.0F, 1.0F, 4.0F, 14.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(112, 0).addBox(-6.1213F, -0.8213F, 2.0F, 4.0F, 1.0F, 14.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))).texOffs(38, 0).addBox(-8.2426F, 1.3F, 2.0F, 1.0F, 4.0F, 14.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(101, 74).addBox(-6.1213F, 6.4213F, 2.0F, 4.0F, 1.0F, 14.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171419_(4.1213F, -10.3787F, 14.8F));

		bone11.addOrReplaceChild("cube_r34", CubeListBuilder.create()
				.texOffs(112, 15).addBox(-3.0F, 3.0F, 0.0F, 3.0F, 1.0F, 14.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-2.8284F, 2.4716F, 2.0F, 0.0F, 0.0F, -0.7854F));

		bone11.addOrReplaceChild("cube_r35", CubeListBuilder.create()
				.texOffs(112, 39).addBox(-1.0F, 1.0F, -6.0F, 3.0F, 1.0F, 14.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-6.1213F, 4.5929F, 8.0F, 0.0F, 0.0F, 0.7854F));

		bone11.addOrReplaceChild("cube_r36", CubeListBuilder.create()
				.texOffs(112, 54).addBox(-1.0F, 0.0F, -6.0F, 3.0F, 1.0F, 14.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-1.4142F, -0.1142F, 8.0F, 0.0F, 0.0F, 0.7854F));

		bone11.addOrReplaceChild("cube_r37", CubeListBuilder.create()
				.texOffs(115, 106).addBox(-3.0F, 0.0F, -6.0F, 3.0F, 1.0F, 14.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-6.1213F, -0.8213F, 8.0F, 0.0F, 0.0F, -0.7854F));

		// The same rule holds here at -4: the direct boxes start at z -4, cube_r38 uses -4 + 0,
		// and cube_r39 to cube_r41 use 2 + -6, so editing one depth means editing its matching
		// pair of numbers.
		PartDefinition bone12 = body.addOrReplaceChild("bone12", CubeListBuilder.create()
				.texOffs(0, 34).addBox(0.9142F, 0.8142F, -4.0F, 1.0F, 5.0F, 15.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(90, 106).addBox(-6.6213F, -2.7213F, -4.0F, 5.0F, 1.0F, 15.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))).texOffs(0, 0).addBox(-10.1569F, 0.8142F, -4.0F, 1.0F, 5.0F, 15.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(76, 74).addBox(-6.6213F, 8.3497F, -4.0F, 5.0F, 1.0F, 15.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171419_(4.1213F, -10.3787F, -31.0F));

		bone12.addOrReplaceChild("cube_r38", CubeListBuilder.create()
				.texOffs(93, 90).addBox(-5.0F, 3.0F, 0.0F, 5.0F, 1.0F, 15.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-0.9142F, 2.9858F, -4.0F, 0.0F, 0.0F, -0.7854F));

		bone12.addOrReplaceChild("cube_r39", CubeListBuilder.create()
				.texOffs(0, 102).addBox(-3.0F, 1.0F, -6.0F, 5.0F, 1.0F, 15.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-6.6213F, 6.5213F, 2.0F, 0.0F, 0.0F, 0.7854F));

		bone12.addOrReplaceChild("cube_r40", CubeListBuilder.create()
				.texOffs(25, 104).addBox(-3.0F, 0.0F, -6.0F, 5.0F, 1.0F, 15.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(0.5F, -0.6F, 2.0F, 0.0F, 0.0F, 0.7854F));

		bone12.addOrReplaceChild("cube_r41", CubeListBuilder.create()
				.texOffs(65, 104).addBox(-5.0F, 0.0F, -6.0F, 5.0F, 1.0F, 15.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-6.6213F, -2.7213F, 2.0F, 0.0F, 0.0F, -0.7854F));

		// Boxes start at z -10 and are 8 deep; cube_r42 gives -10 + 0 and cube_r43 to cube_r45
		// give -4 + -6, keeping every piece at the same z start.
		PartDefinition bone10 = body.addOrReplaceChild("bone10", CubeListBuilder.create()
				.texOffs(38, 70).addBox(-2.2071F, -0.1071F, -10.0F, 2.0F, 6.0F, 8.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST))).texOffs(0, 20).addBox(-7.6213F, -1.5213F, -10.0F, 6.0F, 2.0F, 8.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))).texOffs(0, 68).addBox(-9.0355F, -0.1071F, -10.0F, 2.0F, 6.0F, 8.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))).texOffs(0, 54).addBox(-7.6213F, 5.3071F, -10.0F, 6.0F, 2.0F, 8.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))),
				PartPose.m_171419_(4.6213F, -9.9787F, 6.1F));

		bone10.addOrReplaceChild("cube_r42", CubeListBuilder.create()
				.texOffs(76, 0).addBox(-2.0F, 2.0F, 0.0F, 2.0F, 2.0F, 8.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-3.0355F, 3.0645F, -10.0F, 0.0F, 0.0F, -0.7854F));

		bone10.addOrReplaceChild("cube_r43", CubeListBuilder.create()
				.texOffs(76, 10).addBox(0.0F, 0.0F, -6.0F, 2.0F, 2.0F, 8.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-7.6213F, 4.4787F, -4.0F, 0.0F, 0.0F, 0.7854F));

		bone10.addOrReplaceChild("cube_r44", CubeListBuilder.create()
				.texOffs(76, 45).addBox(0.0F, 0.0F, -6.0F, 2.0F, 2.0F, 8.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))),
				PartPose.m_171423_(-1.6213F, -1.5213F, -4.0F, 0.0F, 0.0F, 0.7854F));

		bone10.addOrReplaceChild("cube_r45", CubeListBuilder.create()
				.texOffs(12, 74).addBox(-2.0F, 0.0F, -6.0F, 2.0F, 2.0F, 8.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))),
				PartPose.m_171423_(-7.6213F, -1.5213F, -4.0F, 0.0F, 0.0F, -0.7854F));

		// cube_r46 puts its nonzero value in the fifth pose argument and cube_r47 in the fourth,
		// while cube_r42 to cube_r45 use the sixth.
		bone10.addOrReplaceChild("cube_r46", CubeListBuilder.create()
				.texOffs(17, 8).addBox(-3.0F, 0.0F, -3.0F, 3.0F, 2.0F, 3.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(-4.6071F, -3.5071F, -4.0F, 0.0F, -0.7854F, 0.0F));

		bone10.addOrReplaceChild("cube_r47", CubeListBuilder.create()
				.texOffs(38, 18).addBox(-13.0F, 0.0F, -3.0F, 13.0F, 3.0F, 3.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(1.8929F, 2.8929F, -4.0F, -0.7854F, 0.0F, 0.0F));

		// Like bone7, these are 4-deep pieces with boxes and sub-parts all at z 0; the third pose
		// argument is 5.5 here against -9.5 for bone7.
		PartDefinition bone8 = body.addOrReplaceChild("bone8", CubeListBuilder.create()
				.texOffs(54, 0).addBox(-2.8284F, 2.8284F, 0.0F, 4.0F, 6.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(0, 93).addBox(-5.6569F, 1.0F, 0.0F, 4.0F, 3.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))).texOffs(51, 120).addBox(-2.8284F, -1.8284F, 0.0F, 4.0F, 4.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))).texOffs(50, 70).addBox(0.0F, 1.0F, 0.0F, 4.0F, 3.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.NORTH, Direction.EAST))),
				PartPose.m_171419_(0.8284F, -9.6716F, 5.5F));

		bone8.addOrReplaceChild("cube_r48", CubeListBuilder.create()
				.texOffs(67, 120).addBox(-4.0F, 0.0F, 0.0F, 4.0F, 4.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))),
				PartPose.m_171423_(-2.8284F, -1.8284F, 0.0F, 0.0F, 0.0F, -0.7854F));

		bone8.addOrReplaceChild("cube_r49", CubeListBuilder.create()
				.texOffs(83, 122).addBox(0.0F, 0.0F, 0.0F, 4.0F, 4.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))),
				PartPose.m_171423_(1.1716F, -1.8284F, 0.0F, 0.0F, 0.0F, 0.7854F));

		bone8.addOrReplaceChild("cube_r50", CubeListBuilder.create()
				.texOffs(99, 122).addBox(0.0F, 0.0F, 0.0F, 4.0F, 4.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(-2.8284F, 1.1716F, 0.0F, 0.0F, 0.0F, 0.7854F));

		bone8.addOrReplaceChild("cube_r51", CubeListBuilder.create()
				.texOffs(115, 122).addBox(-4.0F, 0.0F, 0.0F, 4.0F, 4.0F, 4.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH))),
				PartPose.m_171423_(1.1716F, 1.1716F, 0.0F, 0.0F, 0.0F, -0.7854F));

		// The only part whose boxes list NORTH alone; its third pose argument, -32.5, is the most
		// negative of any part in the tree.
		PartDefinition front_glass = body.addOrReplaceChild("front_glass", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-2.5F, -4.0F, -1.0F, 5.0F, 11.0F, 1.0F, new HashSet(Arrays.asList(Direction.NORTH))).texOffs(76, 39).addBox(-5.5F, -1.2F, -1.0F, 11.0F, 5.0F, 1.0F, new HashSet(Arrays.asList(Direction.NORTH))),
				PartPose.m_171419_(0.0F, -8.3F, -32.5F));

		front_glass.addOrReplaceChild("cube_r52", CubeListBuilder.create()
				.texOffs(76, 20).addBox(-11.0F, 0.0F, 0.0F, 11.0F, 5.0F, 1.0F, new HashSet(Arrays.asList(Direction.NORTH))),
				PartPose.m_171423_(6.0355F, 3.4645F, -1.0F, 0.0F, 0.0F, 0.7854F));

		front_glass.addOrReplaceChild("cube_r53", CubeListBuilder.create()
				.texOffs(76, 26).addBox(-11.0F, 0.0F, 0.0F, 11.0F, 5.0F, 1.0F, new HashSet(Arrays.asList(Direction.NORTH))),
				PartPose.m_171423_(1.9645F, -4.7355F, -1.0F, 0.0F, 0.0F, -0.7854F));
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

	}

	/**
	 * Fixed textures in the gunscraft namespace, handed to Utils only in the first-person branch;
	 * unlike the body texture, they do not come from the constructor's list.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("gunscraft", "textures/fx/sniper_scope_render/default.png");
	private static final ResourceLocation CROSSHAIR = new ResourceLocation("gunscraft", "textures/fx/sniper_scope_render/crosshair.png");

	/**
	 * Draws with root's pose as it currently stands: either the pose baked from createBodyLayer or
	 * whatever the posePart overload copied in just before.
	 */
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		// The buffer source is fetched from the client instance on every call rather than passed
		// in, and only the else branch uses it.
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		// Applied before branching so both paths draw in root's space; this method does no
		// pushPose or popPose around it.
		root.translateAndRotate(poseStack);

		// First-person views draw the scope view; other views draw only the plain body and back glass
		if (transformType.m_269069_()) {
			// Passes the glass parts, the crosshair, both fixed textures, textures.get(0) for the
			// body and 1.21F, equal in magnitude to the z start of glass_shape's boxes; all
			// drawing in this branch happens inside Utils.
			Utils.handleFirstPersonScopeViewRender(mainHand, poseStack, glass_shape, back_glass, crosshair, TEXTURE, CROSSHAIR, textures.get(0), packedLight, packedOverlay, 1.21F, body);
		} else {
			// One consumer for the caller's first texture is shared by body and back_glass, so
			// both parts must be laid out on that same sheet.
			VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(textures.get(0)));
			body.render(poseStack, vertexConsumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
			back_glass.render(poseStack, vertexConsumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
			// Called once, after both parts are written to the shared consumer; the first-person
			// branch makes no such call in this method.
			buffer.m_109911_();

		}
		// Runs after either branch, so every pose the posePart overload copies in is followed by
		// this reset on every draw.
		root.resetPose();
	}

	/**
	 * Lets a caller drive the scope from another model's part: root takes posePart's values via
	 * copyFrom, the normal draw runs, and that draw's reset follows.
	 */
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
		// Must come before the delegate call, since that call applies root to the pose stack as
		// its first step.
		root.copyFrom(posePart);
		render(poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
	}
}
