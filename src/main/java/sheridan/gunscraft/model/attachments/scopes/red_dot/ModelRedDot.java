/*
 * Defines and draws a red dot sight attachment in two variants, one for pistols and one for
 * rifles, which are baked together into a single mesh. createBodyLayer builds the geometry. The
 * root constructor picks out the two sight parts and their empty crosshair children, and the list
 * constructor chains into it and then stores the textures. Each render overload picks one variant
 * from gun.isPistol(). When transformType.m_269069_() and Clients.shouldRenderScopeOverlay() both
 * hold, drawing goes through Utils.renderFirstPersonRedDotView; otherwise the part is drawn
 * directly with textures.get(0). The overload taking posePart also copies that part's pose onto
 * the chosen sight for the draw and resets it afterward.
 */
package sheridan.gunscraft.model.attachments.scopes.red_dot;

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

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.attachments.scopes.Utils;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

@OnlyIn(Dist.CLIENT)
public class ModelRedDot<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * Rifle variant; render draws it alone when the gun is not a pistol, while m_7695_ draws it
	 * together with the pistol variant.
	 */
	private final ModelPart red_dot_rifle;
	private final ModelPart red_dot_pistol;
	/**
	 * The crosshair parts hold no boxes, only a pose. Each is passed to Utils together with its
	 * parent sight.
	 */
	private final ModelPart pistol_crosshair;
	private final ModelPart rifle_crosshair;
	/**
	 * Every render path reads element 0, so the list must hold at least one entry. Only the list
	 * constructor assigns it; the root constructor leaves it null.
	 */
	private List<ResourceLocation> textures;

	public ModelRedDot(List<ResourceLocation> textures) {
		// The delegating call has to come first, so textures is set after the parts are resolved.
		// createBodyLayer builds a new mesh definition on each call.
		this(createBodyLayer().bakeRoot());
		this.textures = textures;
	}

	public ModelRedDot(ModelPart root) {
		// These child names must match the ones given in createBodyLayer. The crosshairs are
		// looked up under their sight parts rather than the root, because that is where they were
		// added.
		this.red_dot_rifle = root.getChild("red_dot_rifle");
		this.red_dot_pistol = root.getChild("red_dot_pistol");
		this.pistol_crosshair = red_dot_pistol.getChild("crosshair2");
		this.rifle_crosshair= red_dot_rifle.getChild("crosshair");
	}

	/**
	 * Each sight chains its upright boxes on one builder and puts each angled box in its own
	 * child, so that box can carry a pose separate from its parent. Each addBox gets its own set
	 * of Direction values, and the sets differ between boxes: the third rifle box lists only DOWN,
	 * WEST and EAST, while the first lists all six.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Both top-level sight parts are given the same pose arguments (0, 24, 0), so the two
		// variants overlap in model space. Only one is drawn per render call.
		PartDefinition red_dot_rifle = partdefinition.addOrReplaceChild("red_dot_rifle", CubeListBuilder.create().texOffs(0, 32).addBox(-6.0F, -2.0F, -13.3F, 12.0F, 5.0F, 24.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST)))
				.texOffs(4, 4).addBox(-5.5F, -4.0F, -13.0F, 11.0F, 2.0F, 26.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST)))
				.texOffs(48, 32).addBox(-5.5F, -6.8284F, 3.7716F, 11.0F, 3.0F, 10.0F, new HashSet<>(Arrays.asList(Direction.DOWN,Direction.WEST,Direction.EAST)))
				.texOffs(0, 13).addBox(-4.5F, -7.0F, -13.0F, 9.0F, 3.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST)))
				.texOffs(0, 21).addBox(-4.5F, -17.6569F, -13.0F, 9.0F, 1.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.UP,Direction.NORTH)))
				.texOffs(0, 18).addBox(-4.5F, -8.0F, -13.0F, 9.0F, 1.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.NORTH)))
				.texOffs(0, 40).addBox(6.3284F, -14.8284F, -13.0F, 1.0F, 5.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST)))
				.texOffs(0, 32).addBox(-7.3284F, -14.8284F, -13.0F, 1.0F, 5.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST))), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Children cube_r1 to cube_r9 each hold a single box. Their pose arguments set position
		// and rotation relative to red_dot_rifle.
		red_dot_rifle.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 24).addBox(-2.0F, -2.0F, -2.0F, 4.0F, 1.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(0.0F, -3.0F, -6.0F, 0.0F, -0.7854F, 0.0F));

		red_dot_rifle.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(52, 4).addBox(-1.0F, 0.0F, -2.0F, 1.0F, 4.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(4.5F, -17.6569F, -11.0F, 0.0F, 0.0F, -0.7854F));

		red_dot_rifle.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(48, 48).addBox(-4.0F, 0.0F, -2.0F, 4.0F, 1.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.UP,Direction.NORTH))), PartPose.m_171423_(-4.5F, -17.6569F, -11.0F, 0.0F, 0.0F, -0.7854F));

		red_dot_rifle.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(0, 48).addBox(0.0F, -1.0F, -2.0F, 4.0F, 1.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.UP,Direction.NORTH))), PartPose.m_171423_(4.5F, -7.0F, -11.0F, 0.0F, 0.0F, -0.7854F));

		red_dot_rifle.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(48, 45).addBox(-4.0F, -1.0F, -2.0F, 4.0F, 1.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.UP,Direction.NORTH))), PartPose.m_171423_(-4.5F, -7.0F, -11.0F, 0.0F, 0.0F, 0.7854F));

		red_dot_rifle.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(0, 7).addBox(-11.0F, 0.0F, 0.0F, 11.0F, 2.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.DOWN,Direction.WEST,Direction.EAST))), PartPose.m_171423_(5.5F, -4.0F, 0.9431F, 0.7854F, 0.0F, 0.0F));

		red_dot_rifle.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(0, 0).addBox(-11.0F, -3.0F, -4.0F, 11.0F, 3.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(5.5F, -4.0F, 10.9431F, -2.3562F, 0.0F, 0.0F));

		red_dot_rifle.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(16, 24).addBox(-4.0F, 0.0F, -3.0F, 4.0F, 3.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.UP,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(8.0F, 0.6F, 6.0F, -0.7854F, 0.0F, 0.0F));

		red_dot_rifle.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(9, 32).addBox(-4.0F, 0.0F, -3.0F, 4.0F, 3.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.UP,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(8.0F, 0.6F, -6.0F, -0.7854F, 0.0F, 0.0F));

		// The empty builder gives this child no geometry; only its pose arguments matter. The root
		// constructor reads it back under the name "crosshair".
		red_dot_rifle.addOrReplaceChild("crosshair", CubeListBuilder.create(), PartPose.m_171419_(0.0F, -12.3284F, -55.0F));

		// Pistol variant, built the same way as the rifle. Its children continue the numbering at
		// cube_r10, so their names never clash with the rifle's.
		PartDefinition red_dot_pistol = partdefinition.addOrReplaceChild("red_dot_pistol", CubeListBuilder.create().texOffs(52, 0).addBox(-3.0F, -2.0F, -5.5F, 6.0F, 2.0F, 10.0F, new HashSet<>(Arrays.asList(Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST)))
				.texOffs(16, 44).addBox(2.4F, -6.5F, -5.0F, 1.0F, 5.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST)))
				.texOffs(0, 40).addBox(2.4F, -1.5F, -5.0F, 1.0F, 1.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.UP,Direction.NORTH,Direction.EAST)))
				.texOffs(0, 32).addBox(-3.4284F, -1.5F, -5.0F, 1.0F, 1.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH)))
				.texOffs(22, 13).addBox(-3.4284F, -6.5F, -5.0F, 1.0F, 5.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST)))
				.texOffs(9, 40).addBox(-2.0142F, -7.9142F, -5.0F, 4.0F, 1.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.UP,Direction.NORTH)))
				.texOffs(0, 51).addBox(-0.4142F, -2.0F, 3.9142F, 2.0F, 2.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.UP)))
				.texOffs(10, 50).addBox(-1.5858F, -2.0F, 3.9142F, 2.0F, 2.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.UP))), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		red_dot_pistol.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(48, 51).addBox(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.UP))), PartPose.m_171423_(-1.5858F, 0.0F, 4.5F, 0.0F, -0.7854F, 0.0F));

		red_dot_pistol.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(52, 0).addBox(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.DOWN,Direction.UP,Direction.EAST))), PartPose.m_171423_(1.5858F, 0.0F, 4.5F, 0.0F, -0.7854F, 0.0F));

		red_dot_pistol.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(48, 32).addBox(0.0F, -2.0F, -1.0F, 1.0F, 2.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(-3.4284F, -6.5F, -4.0F, 0.0F, 0.0F, 0.7854F));

		red_dot_pistol.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(48, 37).addBox(-1.0F, -2.0F, -1.0F, 1.0F, 2.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(3.4F, -6.5F, -4.0F, 0.0F, 0.0F, -0.7854F));

		// Named "crosshair2" rather than "crosshair", and the root constructor must use this exact
		// name. Its pose arguments (0, -4.5, -30) differ from the rifle crosshair's (0, -12.3284,
		// -55).
		red_dot_pistol.addOrReplaceChild("crosshair2", CubeListBuilder.create(), PartPose.m_171419_(0.0F, -4.5F, -30.0F));

		// The texture size given here, 128 by 128, applies to every texOffs used above.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}
	/**
	 * Left empty: no pose here depends on the entity. Poses come only from createBodyLayer or from
	 * posePart in the second render overload.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Unlike either render overload, this draws both variants with the caller's consumer and
	 * colour.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		red_dot_rifle.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		red_dot_pistol.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Passed as the second texture to every Utils overlay call, next to textures.get(0).
	 */
	public static final ResourceLocation STYLE_0 = new ResourceLocation("gunscraft","textures/fx/red_dot_render/red.png");
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int combinedLight, int overlay,int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		// Only the combination of both checks leads to the Utils path; if either is false, the
		// sight is drawn as a plain model instead.
		if(transformType.m_269069_()&& Clients.shouldRenderScopeOverlay()){
			if(gun.isPistol()){
					// The last argument is the only value that differs between variants: 0.08f for
					// the pistol here, 0.12f for the rifle below. Both variants use
					// textures.get(0).
					Utils.renderFirstPersonRedDotView(poseStack,pistol_crosshair,red_dot_pistol,textures.get(0),STYLE_0,combinedLight,overlay,0.08f);
			}else{
					Utils.renderFirstPersonRedDotView(poseStack,rifle_crosshair,red_dot_rifle,textures.get(0),STYLE_0,combinedLight,overlay,0.12f);
			}
		}else{
			// Only the variant matching the gun is drawn, unlike m_7695_.
			ModelPart sightPart = gun.isPistol() ? this.red_dot_pistol : this.red_dot_rifle;
			// The buffer source is fetched again on each call through the Minecraft.m_91087_()
			// chain rather than kept in a field.
			MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
			// Colour is fixed at 1, 1, 1, 1 here, so this path takes no tint from the caller. The
			// consumer comes from a render type built on textures.get(0).
			sightPart.render(poseStack, bufferSource.m_6299_(RenderType.m_110452_(this.textures.get(0))), combinedLight, overlay, 1, 1, 1, 1);
			// Called on the same buffer source after the draw, so it follows the vertices written
			// in this call.
			bufferSource.m_109911_();
		}
	}


	/**
	 * Same branching as the overload above. The only difference is that posePart's pose is applied
	 * to the chosen sight for the duration of the draw.
	 */
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int combinedLight, int overlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
		if(transformType.m_269069_()&& Clients.shouldRenderScopeOverlay()){

			if(gun.isPistol()){
				// copyFrom runs before the Utils call so the overlay sees posePart's pose, and
				// resetPose runs right after on the same part. The rifle variant is left untouched
				// on this branch.
				red_dot_pistol.copyFrom(posePart);
				Utils.renderFirstPersonRedDotView(poseStack,pistol_crosshair,red_dot_pistol,textures.get(0),STYLE_0,combinedLight,overlay,0.08f);
				red_dot_pistol.resetPose();

			}else{
				// Same bracketing as the pistol branch, applied only to red_dot_rifle.
				red_dot_rifle.copyFrom(posePart);
				Utils.renderFirstPersonRedDotView(poseStack,rifle_crosshair,red_dot_rifle,textures.get(0),STYLE_0,combinedLight,overlay,0.12f);
				red_dot_rifle.resetPose();

			}
		}else{
			ModelPart sightPart = gun.isPistol() ? this.red_dot_pistol : this.red_dot_rifle;

			MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();

			// The pose is copied only after the variant is chosen, so just that part changes.
			sightPart.copyFrom(posePart);
			sightPart.render(poseStack, bufferSource.m_6299_(RenderType.m_110452_(this.textures.get(0))), combinedLight, overlay, 1, 1, 1, 1);
			// resetPose runs before m_109911_, so the part's pose is restored once this call's
			// vertices have been submitted to the consumer.
			sightPart.resetPose();
			bufferSource.m_109911_();
		}
	}
}
