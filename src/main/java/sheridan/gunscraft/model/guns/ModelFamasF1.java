/*
 * Builds a gun model as a tree of boxed parts under one part named "root", animates those parts
 * with keyframe clips and draws them each frame. createBodyLayer defines the mesh whose part names
 * the constructor looks up and caches in fields. render plays the firing clip and, in the
 * first-person view with animation handling on, one of two reload clips chosen by the rounds left.
 * It then draws the parts, picking the muzzle, magazine and rail by flags on a GunRenderContext.
 * Near the end it resets the animated poses with resetPose, then hands off to an optional extra
 * task and to GunRenderContext.renderAll.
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
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;
import sheridan.gunscraft.render.GunRenderer;
import sheridan.gunscraft.render.TransformData;

/**
 * Extends the project's HierarchicalModel and implements IGunModelRenderer, whose render method is
 * this class's drawing entry. The entity type T appears only in the empty m_6973_ override, so
 * nothing in this class reads an entity.
 */
public class ModelFamasF1<T extends Entity> extends HierarchicalModel<T> implements IGunModelRenderer {

	/**
	 * Holds most of the gun's boxes and dozens of child parts, all drawn by one body.render call.
	 * No clip names body, so it moves only through root's transform on the pose stack.
	 */
	private final ModelPart body;
	/**
	 * Shown by default and hidden only when the render context reports its muzzle slot as
	 * occupied.
	 */
	private final ModelPart muzzle;
	/**
	 * Drawn on every call whatever the context flags say, and named by no clip.
	 */
	private final ModelPart barrel;
	/**
	 * Default magazine, drawn whenever no extended-magazine flag is set. Both reload clips give it
	 * the same position track as mag_exp, so the same drop and climb plays whichever of the two is
	 * drawn.
	 */
	private final ModelPart mag;
	/**
	 * Alternative magazine whose main box is 60 tall, against 45 for mag. It is drawn instead of
	 * mag only on a call where context.occupiedMag is true.
	 */
	private final ModelPart mag_exp;
	/**
	 * Moved along z by the shoot clip on every call and by the slide track of fullReload. It is
	 * therefore reset on every call, unlike the parts that only the reload clips move.
	 */
	private final ModelPart slide;
	/**
	 * Always drawn; it owns the child bone3, which carries four small rotated cubes.
	 */
	private final ModelPart IS;
	/**
	 * Drawn only when a non-null context has occupiedIS set, so with a null context it is never
	 * shown.
	 */
	private final ModelPart rail;
	/**
	 * Both reload clips animate this part, but it is not drawn with the gun texture; render passes
	 * it to GunRenderer.renderArm, and only in first person.
	 */
	private final ModelPart left_arm;
	/**
	 * No clip names right_arm, yet render resets it under the same flag as the reload-animated
	 * parts. It is drawn only in first person, through renderArm.
	 */
	private final ModelPart right_arm;
	/**
	 * Holds the child named "root" of the part passed to the constructor, not the passed part
	 * itself. Every other field is looked up beneath it. render applies its transform to the pose
	 * stack before any part is drawn.
	 */
	private final ModelPart root;


	/**
	 * Reload clip chosen when bulletLeft is above zero; it has no slide track, so the slide stays
	 * put during this reload.
	 */
	public static final AnimationDefinition justChangeMag;
	/**
	 * Reload clip chosen when bulletLeft is zero or less. It repeats most of justChangeMag and
	 * adds a slide track near its end.
	 */
	public static final AnimationDefinition fullReload;

	static {
		// In clip time, root rotates and shifts away by 0.32. mag and mag_exp drop from y 0 to
		// -136 between 0.32 and 0.8, hold until 1.0 and are back at 0 by 1.72, while left_arm
		// follows to y -123 and back. root's last keyframe is at 2.16 and left_arm's at 2.2, equal
		// to the declared length, so no track runs past the end. Each part gets its ROTATION and
		// POSITION channels through two addAnimation calls with the same name.
		justChangeMag = AnimationDefinition.Builder.withLength(2.2F)
				.addAnimation("root", new AnimationChannel(AnimationChannel.Targets.ROTATION,
						new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.32F, KeyframeAnimations.degreeVec(-22.4807F, -0.9564F, -17.3099F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.4F, KeyframeAnimations.degreeVec(-23.4807F, -0.9564F, -17.3099F), AnimationChannel.Interpolations.CATMULLROM),
						new Keyframe(0.48F, KeyframeAnimations.degreeVec(-23.4807F, -0.9564F, -17.3099F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.6F, KeyframeAnimations.degreeVec(-21.4807F, -0.9564F, -17.3099F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.96F, KeyframeAnimations.degreeVec(0.8439F, 4.2046F, -5.9183F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.16F, KeyframeAnimations.degreeVec(0.9173F, 4.1892F, -4.9158F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.44F, KeyframeAnimations.degreeVec(0.3616F, 4.273F, -12.4358F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.64F, KeyframeAnimations.degreeVec(-5.3085F, 3.4039F, -22.4205F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.72F, KeyframeAnimations.degreeVec(-4.154F, 3.6724F, -19.9291F), AnimationChannel.Interpolations.CATMULLROM),
						new Keyframe(1.8F, KeyframeAnimations.degreeVec(-5.1528F, 3.629F, -19.9255F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.88F, KeyframeAnimations.degreeVec(-5.1528F, 3.629F, -19.9255F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.16F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
				))
				.addAnimation("root", new AnimationChannel(AnimationChannel.Targets.POSITION,
						new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.32F, KeyframeAnimations.posVec(-36.0F, 65.1F, 35.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.4F, KeyframeAnimations.posVec(-34.9F, 61.4F, 37.6F), AnimationChannel.Interpolations.CATMULLROM),
						new Keyframe(0.48F, KeyframeAnimations.posVec(-36.0F, 65.1F, 37.1F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.6F, KeyframeAnimations.posVec(-33.7F, 60.1F, 37.1F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.96F, KeyframeAnimations.posVec(-18.0F, 3.7F, -0.6F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.16F, KeyframeAnimations.posVec(-18.0F, 0.2F, -0.6F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.44F, KeyframeAnimations.posVec(-26.0F, 11.2F, -0.6F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.64F, KeyframeAnimations.posVec(-36.0F, 28.2F, -0.6F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.72F, KeyframeAnimations.posVec(-37.4F, 32.2F, 0.7F), AnimationChannel.Interpolations.CATMULLROM),
						new Keyframe(1.8F, KeyframeAnimations.posVec(-37.8F, 32.6F, 0.7F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.88F, KeyframeAnimations.posVec(-37.8F, 31.1F, 0.7F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.16F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
				))
				.addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
						new Keyframe(0.08F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.32F, KeyframeAnimations.degreeVec(-0.5122F, 3.6382F, -44.8481F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.4F, KeyframeAnimations.degreeVec(1.9878F, 3.6382F, -44.8481F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.8F, KeyframeAnimations.degreeVec(1.9878F, 3.6382F, -44.8481F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.0F, KeyframeAnimations.degreeVec(7.7165F, -3.2783F, -21.1026F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.2F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
				))
				.addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.POSITION,
						new Keyframe(0.08F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.32F, KeyframeAnimations.posVec(7.0F, 9.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.4F, KeyframeAnimations.posVec(7.0F, 7.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.6F, KeyframeAnimations.posVec(7.0F, -53.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.8F, KeyframeAnimations.posVec(7.0F, -123.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.0F, KeyframeAnimations.posVec(7.0F, -123.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.4F, KeyframeAnimations.posVec(7.0F, -53.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.64F, KeyframeAnimations.posVec(7.0F, 8.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.72F, KeyframeAnimations.posVec(7.0F, 14.0F, 92.0F), AnimationChannel.Interpolations.CATMULLROM),
						new Keyframe(1.8F, KeyframeAnimations.posVec(7.0F, 14.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.0F, KeyframeAnimations.posVec(34.0F, 14.0F, 68.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.2F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
				))
				.addAnimation("mag_exp", new AnimationChannel(AnimationChannel.Targets.POSITION,
						new Keyframe(0.32F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.4F, KeyframeAnimations.posVec(0.0F, -6.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.6F, KeyframeAnimations.posVec(0.0F, -66.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.8F, KeyframeAnimations.posVec(0.0F, -136.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.0F, KeyframeAnimations.posVec(0.0F, -136.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.4F, KeyframeAnimations.posVec(0.0F, -66.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.64F, KeyframeAnimations.posVec(0.0F, -6.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.72F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
				))
				.addAnimation("mag", new AnimationChannel(AnimationChannel.Targets.POSITION,
						new Keyframe(0.32F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.4F, KeyframeAnimations.posVec(0.0F, -6.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.6F, KeyframeAnimations.posVec(0.0F, -66.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.8F, KeyframeAnimations.posVec(0.0F, -136.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.0F, KeyframeAnimations.posVec(0.0F, -136.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.4F, KeyframeAnimations.posVec(0.0F, -66.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.64F, KeyframeAnimations.posVec(0.0F, -6.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.72F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
				))
				.build();

		// Matches justChangeMag for root, left_arm, mag and mag_exp through 1.8, except root's y
		// position at 0.96 (4.7 here, 3.7 there). After that, root and left_arm take a longer
		// path. The added slide track pushes slide to z 35 between 2.28 and 2.44, holds it to 2.52
		// and returns it by 2.68, while left_arm's z goes from -6 to 29 and back over the same
		// span. The last keyframe is left_arm's at 3.04, so the 3.12 length leaves 0.08 without
		// keyframes.
		fullReload = AnimationDefinition.Builder.withLength(3.12F)
				.addAnimation("root", new AnimationChannel(AnimationChannel.Targets.ROTATION,
						new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.32F, KeyframeAnimations.degreeVec(-22.4807F, -0.9564F, -17.3099F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.4F, KeyframeAnimations.degreeVec(-23.4807F, -0.9564F, -17.3099F), AnimationChannel.Interpolations.CATMULLROM),
						new Keyframe(0.48F, KeyframeAnimations.degreeVec(-23.4807F, -0.9564F, -17.3099F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.6F, KeyframeAnimations.degreeVec(-21.4807F, -0.9564F, -17.3099F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.96F, KeyframeAnimations.degreeVec(0.8439F, 4.2046F, -5.9183F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.16F, KeyframeAnimations.degreeVec(0.9173F, 4.1892F, -4.9158F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.44F, KeyframeAnimations.degreeVec(0.3616F, 4.273F, -12.4358F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.64F, KeyframeAnimations.degreeVec(-5.3085F, 3.4039F, -22.4205F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.72F, KeyframeAnimations.degreeVec(-4.154F, 3.6724F, -19.9291F), AnimationChannel.Interpolations.CATMULLROM),
						new Keyframe(1.8F, KeyframeAnimations.degreeVec(-5.1528F, 3.629F, -19.9255F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.88F, KeyframeAnimations.degreeVec(-5.1528F, 3.629F, -19.9255F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.08F, KeyframeAnimations.degreeVec(-3.856F, 1.9826F, -2.7279F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.28F, KeyframeAnimations.degreeVec(-3.3349F, -2.2217F, 10.049F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.4F, KeyframeAnimations.degreeVec(-4.33F, -2.22F, 10.05F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.48F, KeyframeAnimations.degreeVec(-5.33F, -2.22F, 10.05F), AnimationChannel.Interpolations.CATMULLROM),
						new Keyframe(2.56F, KeyframeAnimations.degreeVec(-4.33F, -2.22F, 10.05F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.72F, KeyframeAnimations.degreeVec(-4.33F, -2.22F, 10.05F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.96F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM)
				))
				.addAnimation("root", new AnimationChannel(AnimationChannel.Targets.POSITION,
						new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.32F, KeyframeAnimations.posVec(-36.0F, 65.1F, 35.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.4F, KeyframeAnimations.posVec(-34.9F, 61.4F, 37.6F), AnimationChannel.Interpolations.CATMULLROM),
						new Keyframe(0.48F, KeyframeAnimations.posVec(-36.0F, 65.1F, 37.1F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.6F, KeyframeAnimations.posVec(-33.7F, 60.1F, 37.1F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.96F, KeyframeAnimations.posVec(-18.0F, 4.7F, -0.6F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.16F, KeyframeAnimations.posVec(-18.0F, 0.2F, -0.6F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.44F, KeyframeAnimations.posVec(-26.0F, 11.2F, -0.6F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.64F, KeyframeAnimations.posVec(-36.0F, 28.2F, -0.6F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.72F, KeyframeAnimations.posVec(-37.4F, 32.2F, 0.7F), AnimationChannel.Interpolations.CATMULLROM),
						new Keyframe(1.8F, KeyframeAnimations.posVec(-37.8F, 32.6F, 0.7F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.88F, KeyframeAnimations.posVec(-37.8F, 31.1F, 0.7F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.08F, KeyframeAnimations.posVec(-18.4F, 31.1F, 0.7F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.28F, KeyframeAnimations.posVec(9.6F, 31.1F, 7.4F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.4F, KeyframeAnimations.posVec(9.6F, 32.1F, 22.4F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.48F, KeyframeAnimations.posVec(9.6F, 33.5F, 29.0F), AnimationChannel.Interpolations.CATMULLROM),
						new Keyframe(2.56F, KeyframeAnimations.posVec(9.6F, 32.1F, 24.8F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.72F, KeyframeAnimations.posVec(9.6F, 26.8F, 14.8F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.96F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM)
				))
				.addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
						new Keyframe(0.08F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.32F, KeyframeAnimations.degreeVec(-0.5122F, 3.6382F, -44.8481F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.4F, KeyframeAnimations.degreeVec(1.9878F, 3.6382F, -44.8481F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.8F, KeyframeAnimations.degreeVec(1.9878F, 3.6382F, -44.8481F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.04F, KeyframeAnimations.degreeVec(-13.5858F, -1.5653F, -62.4608F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.2F, KeyframeAnimations.degreeVec(-22.0708F, -12.8954F, -79.7788F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.28F, KeyframeAnimations.degreeVec(-22.07F, -12.9F, -79.78F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.44F, KeyframeAnimations.degreeVec(-22.07F, -12.9F, -79.78F), AnimationChannel.Interpolations.CATMULLROM),
						new Keyframe(2.52F, KeyframeAnimations.degreeVec(-22.07F, -12.9F, -79.78F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.68F, KeyframeAnimations.degreeVec(-22.07F, -12.9F, -79.78F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.84F, KeyframeAnimations.degreeVec(-6.059F, 0.7744F, -36.1499F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(3.04F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
				))
				.addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.POSITION,
						new Keyframe(0.08F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.32F, KeyframeAnimations.posVec(7.0F, 9.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.4F, KeyframeAnimations.posVec(7.0F, 7.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.6F, KeyframeAnimations.posVec(7.0F, -53.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.8F, KeyframeAnimations.posVec(7.0F, -123.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.0F, KeyframeAnimations.posVec(7.0F, -123.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.4F, KeyframeAnimations.posVec(7.0F, -53.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.64F, KeyframeAnimations.posVec(7.0F, 8.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.72F, KeyframeAnimations.posVec(7.0F, 14.0F, 92.0F), AnimationChannel.Interpolations.CATMULLROM),
						new Keyframe(1.8F, KeyframeAnimations.posVec(7.0F, 14.0F, 92.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.04F, KeyframeAnimations.posVec(36.0F, 36.0F, 37.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.2F, KeyframeAnimations.posVec(25.0F, 36.0F, -6.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.28F, KeyframeAnimations.posVec(25.0F, 35.3F, -6.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.44F, KeyframeAnimations.posVec(25.0F, 35.3F, 29.0F), AnimationChannel.Interpolations.CATMULLROM),
						new Keyframe(2.52F, KeyframeAnimations.posVec(25.0F, 35.3F, 29.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.68F, KeyframeAnimations.posVec(25.0F, 35.3F, -6.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.84F, KeyframeAnimations.posVec(26.0F, 14.3F, -12.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(3.04F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
				))
				.addAnimation("mag_exp", new AnimationChannel(AnimationChannel.Targets.POSITION,
						new Keyframe(0.32F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.4F, KeyframeAnimations.posVec(0.0F, -6.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.6F, KeyframeAnimations.posVec(0.0F, -66.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.8F, KeyframeAnimations.posVec(0.0F, -136.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.0F, KeyframeAnimations.posVec(0.0F, -136.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.4F, KeyframeAnimations.posVec(0.0F, -66.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.64F, KeyframeAnimations.posVec(0.0F, -6.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.72F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
				))
				.addAnimation("mag", new AnimationChannel(AnimationChannel.Targets.POSITION,
						new Keyframe(0.32F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.4F, KeyframeAnimations.posVec(0.0F, -6.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.6F, KeyframeAnimations.posVec(0.0F, -66.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(0.8F, KeyframeAnimations.posVec(0.0F, -136.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.0F, KeyframeAnimations.posVec(0.0F, -136.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.4F, KeyframeAnimations.posVec(0.0F, -66.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.64F, KeyframeAnimations.posVec(0.0F, -6.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(1.72F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
				))
				.addAnimation("slide", new AnimationChannel(AnimationChannel.Targets.POSITION,
						new Keyframe(2.28F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.44F, KeyframeAnimations.posVec(0.0F, 0.0F, 35.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.52F, KeyframeAnimations.posVec(0.0F, 0.0F, 35.0F), AnimationChannel.Interpolations.LINEAR),
						new Keyframe(2.68F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
				))
				.build();

	}

	/**
	 * Firing clip, 0.12 long. slide goes to z 35 at 0.04 and back to 0 at 0.12, while root takes
	 * degreeVec(-0.3, 0, 0) and posVec(0, 0.5, 6) over the same span. As a static field
	 * initializer placed after the static block, it is built after the two reload clips, and it
	 * reads neither. render applies it on every call, in any view.
	 */
	public static final AnimationDefinition shoot = AnimationDefinition.Builder.withLength(0.12F)
			.addAnimation("slide", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.04F, KeyframeAnimations.posVec(0.0F, 0.0F, 35.0F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.12F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.addAnimation("root", new AnimationChannel(AnimationChannel.Targets.ROTATION,
					new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.04F, KeyframeAnimations.degreeVec(-0.3F, 0.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.12F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.addAnimation("root", new AnimationChannel(AnimationChannel.Targets.POSITION,
					new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
					new Keyframe(0.04F, KeyframeAnimations.posVec(0.0F, 0.5F, 6.0F), AnimationChannel.Interpolations.CATMULLROM),
					new Keyframe(0.12F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)
			))
			.build();

	/**
	 * Expects a tree shaped like createBodyLayer's: the argument must have a child "root", and
	 * that child must have the ten children fetched below. These names, the names given in
	 * createBodyLayer and the strings passed to addAnimation must stay identical.
	 */
	public ModelFamasF1(ModelPart root) {
		// Assigned first because every later lookup goes through this.root rather than through the
		// argument.
		this.root = root.getChild("root");
		this.body = this.root.getChild("body");
		this.muzzle = this.root.getChild("muzzle");
		this.barrel = this.root.getChild("barrel");
		this.mag = this.root.getChild("mag");
		// mag_exp is fetched and cached even though render shows it only when the context asks, so
		// the mesh must always define it.
		this.mag_exp = this.root.getChild("mag_exp");
		this.slide = this.root.getChild("slide");
		this.IS = this.root.getChild("IS");
		// rail must exist in the mesh for the same reason, although it is drawn only when
		// occupiedIS is set.
		this.rail = this.root.getChild("rail");
		// The arms are children of root like the gun parts, so by the time render passes them to
		// renderArm, root's transform is already on the pose stack.
		this.left_arm = this.root.getChild("left_arm");
		this.right_arm = this.root.getChild("right_arm");
	}

	/**
	 * Builds the mesh whose part names the constructor looks up. It has an empty root part with
	 * ten named children, most of which carry their own child parts. The mesh is wrapped in a
	 * LayerDefinition with a 608 by 608 texture size.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// partdefinition is the mesh's top part; the single child "root" added to it is the part
		// the constructor asks for by name.
		PartDefinition partdefinition = meshdefinition.getRoot();

		// root gets no boxes, only a pose of three zeros. Its role is to carry the clip offsets
		// that move the whole gun and both arms together.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Every addBox in this file passes a HashSet of Direction values as its last argument, and
		// the sets vary from box to box, so keep each set with its box when editing. body is
		// placed at (0, 24, 0), the same values used for barrel and IS. texOffs pairs repeat: for
		// example (0, 0) is used here, by Grip_02_r1, Barrel_00_r1, Rec_010_r1, IS and both arms,
		// so those boxes sample the same texture area.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(67, 285).addBox(-8.0F, 32.2696F, 7.9553F, 16.0F, 7.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST)))
				.texOffs(0, 169).addBox(-8.0F, 33.3F, 16.6F, 16.0F, 6.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST)))
				.texOffs(143, 120).addBox(-8.0F, 33.3F, 31.6F, 16.0F, 6.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST)))
				.texOffs(0, 90).addBox(-8.0F, 33.3F, 46.6F, 16.0F, 6.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST)))
				.texOffs(0, 0).addBox(-5.0F, 33.0F, 10.6F, 10.0F, 6.0F, 51.0F, new HashSet<>(Arrays.asList(Direction.UP)))
				.texOffs(143, 102).addBox(-8.0F, 32.0F, 10.6F, 16.0F, 2.0F, 11.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST)))
				.texOffs(331, 385).addBox(-8.0F, 28.1F, 21.3F, 16.0F, 6.0F, 75.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST)))
				.texOffs(0, 139).addBox(-7.0F, 25.2413F, 104.4735F, 14.0F, 9.0F, 112.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST)))
				.texOffs(111, 264).addBox(-7.0F, 23.7813F, 133.1735F, 14.0F, 2.0F, 83.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST)))
				.texOffs(382, 113).addBox(-7.0F, 33.9813F, 138.0735F, 14.0F, 4.0F, 78.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST)))
				.texOffs(94, 373).addBox(-7.0F, 37.5776F, 171.0303F, 14.0F, 5.0F, 45.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST)))
				.texOffs(143, 24).addBox(-7.0F, 42.5776F, 206.8303F, 14.0F, 12.0F, 10.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(57, 139).addBox(-8.5F, 24.5776F, 216.1303F, 17.0F, 18.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(60, 218).addBox(-8.5F, 42.5776F, 216.1303F, 17.0F, 12.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(74, 301).addBox(-3.5F, 6.5776F, 216.0303F, 7.0F, 18.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.NORTH)))
				.texOffs(221, 155).addBox(-2.9782F, 15.2241F, 123.0735F, 6.0F, 1.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.DOWN)))
				.texOffs(113, 39).addBox(-3.9782F, 15.2241F, 133.0735F, 8.0F, 1.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.DOWN)))
				.texOffs(345, 234).addBox(-4.0002F, 15.296F, 177.1735F, 8.0F, 1.0F, 39.0F, new HashSet<>(Arrays.asList(Direction.DOWN)))
				.texOffs(60, 196).addBox(-3.0002F, 7.296F, 196.1735F, 6.0F, 2.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.DOWN)))
				.texOffs(296, 120).addBox(-6.0F, 37.5813F, 142.2735F, 12.0F, 13.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(382, 147).addBox(-6.0F, 37.1908F, 146.4378F, 12.0F, 4.0F, 24.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST)))
				.texOffs(220, 264).addBox(-7.0F, 23.7F, -0.7F, 14.0F, 9.0F, 97.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(57, 166).addBox(-6.0F, 23.7F, 112.3F, 12.0F, 9.0F, 15.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST)))
				.texOffs(372, 0).addBox(1.0002F, 15.2147F, 7.3F, 3.0F, 1.0F, 89.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST)))
				.texOffs(222, 370).addBox(-3.9998F, 15.2147F, 7.3F, 3.0F, 1.0F, 89.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.EAST)))
				.texOffs(105, 103).addBox(-0.9998F, 15.2147F, 98.3F, 2.0F, 1.0F, 13.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.NORTH)))
				.texOffs(345, 274).addBox(-1.9998F, 15.2147F, 7.3F, 4.0F, 1.0F, 40.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN)))
				.texOffs(140, 225).addBox(-4.5F, 14.4F, 127.3F, 9.0F, 1.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH)))
				.texOffs(143, 57).addBox(-4.5F, 14.4F, 135.4F, 9.0F, 3.0F, 42.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH)))
				.texOffs(208, 223).addBox(-7.5218F, 22.8572F, 127.3F, 15.0F, 3.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(278, 162).addBox(5.5782F, 22.8572F, 135.4F, 2.0F, 2.0F, 42.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(116, 0).addBox(5.5782F, 28.6572F, 150.4F, 2.0F, 5.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(140, 139).addBox(5.5782F, 24.8572F, 142.4F, 2.0F, 2.0F, 22.0F, new HashSet<>(Arrays.asList(Direction.EAST)))
				.texOffs(23, 139).addBox(5.5782F, 26.8572F, 147.5F, 2.0F, 2.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.EAST)))
				.texOffs(0, 223).addBox(-7.5218F, 37.1376F, 138.2577F, 15.0F, 3.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST)))
				.texOffs(254, 206).addBox(-7.5218F, 35.045F, 140.9577F, 15.0F, 3.0F, 21.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST)))
				.texOffs(193, 0).addBox(3.0002F, 2.2147F, -4.7F, 1.0F, 14.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(0, 139).addBox(-3.9998F, 2.2147F, -4.7F, 1.0F, 14.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(136, 144).addBox(3.0002F, -1.9073F, 8.1597F, 1.0F, 4.0F, 116.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST)))
				.texOffs(143, 0).addBox(-3.9998F, -1.9073F, 8.1597F, 1.0F, 4.0F, 116.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST)))
				.texOffs(254, 120).addBox(-4.0F, 2.0567F, 10.9961F, 8.0F, 2.0F, 112.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST)))
				.texOffs(48, 301).addBox(-4.0F, 4.0567F, 2.2961F, 8.0F, 20.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(68, 57).addBox(3.0F, 1.0567F, 1.9961F, 1.0F, 3.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST)))
				.texOffs(0, 57).addBox(-4.0F, 1.0567F, 1.8961F, 1.0F, 3.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST)))
				.texOffs(67, 260).addBox(-4.0F, 4.0567F, 111.9961F, 8.0F, 14.0F, 11.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(254, 204).addBox(3.0002F, 0.0829F, 122.9334F, 1.0F, 18.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST)))
				.texOffs(264, 204).addBox(-3.9998F, 0.0829F, 122.9334F, 1.0F, 18.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST)))
				.texOffs(79, 36).addBox(-7.0F, 23.7F, -4.7F, 1.0F, 3.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(38, 58).addBox(6.0F, 23.7F, -4.7F, 1.0F, 3.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(0, 260).addBox(-8.0F, 33.3F, 61.6F, 16.0F, 6.0F, 35.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST)))
				.texOffs(140, 163).addBox(-6.0F, 36.3F, 94.0F, 12.0F, 9.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(193, 120).addBox(-6.0F, 71.5604F, 102.2432F, 12.0F, 3.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(228, 205).addBox(-4.5F, 43.5379F, 92.3691F, 9.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(7, 116).addBox(-1.1F, 39.3239F, 89.2982F, 2.0F, 3.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(78, 88).addBox(-1.1F, 44.7498F, 88.8157F, 2.0F, 3.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST)))
				.texOffs(11, 57).addBox(-1.1F, 37.2488F, 68.6429F, 2.0F, 3.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The Trigger_ children line up with the three 2-wide boxes at x -1.1 inside body. Each
		// sits at x -0.9 with a box starting at -0.2 and 2 wide, so it spans -1.1 to 0.9.
		// Trigger_01_r1 instead starts at -1.5 and is 3 wide, spanning -1.5 to 1.5.
		body.addOrReplaceChild("Trigger_01_r1", CubeListBuilder.create().texOffs(122, 100).addBox(0.0F, 0.0F, 0.0F, 3.0F, 9.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-1.5F, 38.6353F, 80.8755F, -0.1745F, 0.0F, 0.0F));

		body.addOrReplaceChild("Trigger_011_r1", CubeListBuilder.create().texOffs(24, 57).addBox(-0.2F, 0.0F, 0.0F, 2.0F, 9.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-0.9F, 48.5637F, 67.1987F, 2.7489F, 0.0F, 0.0F));

		body.addOrReplaceChild("Trigger_010_r1", CubeListBuilder.create().texOffs(45, 116).addBox(-0.2F, 0.0F, 0.0F, 2.0F, 9.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-0.9F, 52.7481F, 73.1291F, -2.3562F, 0.0F, 0.0F));

		body.addOrReplaceChild("Trigger_09_r1", CubeListBuilder.create().texOffs(68, 57).addBox(-0.2F, 0.0F, 0.0F, 2.0F, 3.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-0.9F, 52.1623F, 74.7149F, -1.5708F, 0.0F, 0.0F));

		body.addOrReplaceChild("Trigger_08_r1", CubeListBuilder.create().texOffs(116, 79).addBox(-0.2F, 0.0F, 0.0F, 2.0F, 15.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-0.9F, 48.3482F, 88.6862F, -1.309F, 0.0F, 0.0F));

		body.addOrReplaceChild("Trigger_07_r1", CubeListBuilder.create().texOffs(79, 57).addBox(-0.2F, 0.0F, 0.0F, 2.0F, 3.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-0.9F, 46.6752F, 89.1289F, -0.5672F, 0.0F, 0.0F));

		body.addOrReplaceChild("Trigger_05_r1", CubeListBuilder.create().texOffs(0, 90).addBox(-0.2F, 0.0F, 0.0F, 2.0F, 3.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-0.9F, 42.8761F, 87.7352F, 0.4363F, 0.0F, 0.0F));

		body.addOrReplaceChild("Trigger_04_r1", CubeListBuilder.create().texOffs(108, 100).addBox(-0.2F, 0.0F, 0.0F, 2.0F, 3.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-0.9F, 40.8494F, 89.9471F, -0.829F, 0.0F, 0.0F));

		// Each Grip_ child is centred on x = 0 by its first PartPose value. The 9-wide boxes are
		// placed at -4.5 and span -4.5 to 4.5, and the 12-wide boxes are placed at -6 and span -6
		// to 6, because every box starts at local x 0.
		body.addOrReplaceChild("Grip_013_r1", CubeListBuilder.create().texOffs(228, 196).addBox(0.0F, 0.0F, 0.0F, 9.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-4.5F, 70.1353F, 97.3755F, 0.9163F, 0.0F, 0.0F));

		body.addOrReplaceChild("Grip_012_r1", CubeListBuilder.create().texOffs(281, 318).addBox(0.0F, -1.0F, 0.0F, 9.0F, 7.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-4.5F, 64.141F, 97.6372F, -0.0436F, 0.0F, 0.0F));

		body.addOrReplaceChild("Grip_011_r1", CubeListBuilder.create().texOffs(223, 236).addBox(0.0F, 0.0F, 0.0F, 9.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-4.5F, 60.841F, 94.0372F, 0.829F, 0.0F, 0.0F));

		body.addOrReplaceChild("Grip_010_r1", CubeListBuilder.create().texOffs(230, 0).addBox(0.0F, 0.0F, 0.0F, 9.0F, 6.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-4.5F, 54.8639F, 94.5602F, -0.0873F, 0.0F, 0.0F));

		body.addOrReplaceChild("Grip_09_r1", CubeListBuilder.create().texOffs(261, 23).addBox(0.0F, 0.0F, 0.0F, 9.0F, 3.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(-4.5F, 49.1639F, 92.7602F, -0.7418F, 0.0F, 0.0F));

		body.addOrReplaceChild("Grip_08_r1", CubeListBuilder.create().texOffs(230, 11).addBox(0.0F, 2.0F, 0.0F, 9.0F, 4.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-4.5F, 45.9379F, 93.2691F, -0.4363F, 0.0F, 0.0F));

		body.addOrReplaceChild("Grip_05_r1", CubeListBuilder.create().texOffs(301, 82).addBox(0.0F, 0.0F, 0.0F, 12.0F, 12.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-6.0F, 59.5924F, 110.4532F, -0.0175F, 0.0F, 0.0F));

		body.addOrReplaceChild("Grip_04_r1", CubeListBuilder.create().texOffs(227, 64).addBox(0.0F, 0.0F, 2.0F, 12.0F, 6.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-6.0F, 55.5834F, 107.0305F, 0.2793F, 0.0F, 0.0F));

		body.addOrReplaceChild("Grip_03_r1", CubeListBuilder.create().texOffs(222, 284).addBox(0.0F, 0.0F, 2.0F, 12.0F, 12.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-6.0F, 47.748F, 100.8905F, 0.6283F, 0.0F, 0.0F));

		// Grip_02_r1 is the largest grip piece, 12 by 30 by 12. The smaller Grip_ pieces are set
		// at different placements and tilts around it at z 94 to 110.
		body.addOrReplaceChild("Grip_02_r1", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 12.0F, 30.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-6.0F, 45.3F, 94.0F, 0.2793F, 0.0F, 0.0F));

		body.addOrReplaceChild("Grip_00_r1", CubeListBuilder.create().texOffs(74, 242).addBox(0.0F, 0.0F, 0.0F, 12.0F, 3.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-6.0F, 35.6F, 109.9F, -2.3126F, 0.0F, 0.0F));

		// Body_09_r1 and Body_00_7_r1 form a mirror pair. Their x placements are 8 and -8, their
		// boxes span -8..0 and 0..8 locally, and their last two PartPose values flip sign
		// (-0.0593, -0.0017 against 0.0593, 0.0017). A change to one side needs the matching
		// change on the other.
		body.addOrReplaceChild("Body_09_r1", CubeListBuilder.create().texOffs(254, 234).addBox(-8.0F, -5.0F, 0.0F, 8.0F, 5.0F, 21.0F, new HashSet<>(Arrays.asList(Direction.UP, Direction.EAST))), PartPose.m_171423_(8.0F, 39.3F, 96.6F, 0.2618F, -0.0593F, -0.0017F));

		// This 16 by 6 by 3 box at z 58.6 continues the run of identical boxes added at the end of
		// the method at z 13.6, 28.6 and 43.6, each 15 apart.
		body.addOrReplaceChild("Body_00_12_r1", CubeListBuilder.create().texOffs(305, 215).addBox(-0.5F, 0.0F, 0.0F, 16.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-7.5F, 34.1038F, 58.6F, 0.5236F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_00_7_r1", CubeListBuilder.create().texOffs(193, 0).addBox(0.0F, -5.0F, 0.0F, 8.0F, 5.0F, 21.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP))), PartPose.m_171423_(-8.0F, 39.3F, 96.6F, 0.2618F, 0.0593F, 0.0017F));

		// These two Receiver_ children share the fourth PartPose value -0.6981. The first spans x
		// 6 to 7 (placement -5 plus box start 11), and the second spans -7 to -6.
		body.addOrReplaceChild("Receiver_03_r1", CubeListBuilder.create().texOffs(143, 57).addBox(11.0F, 0.0F, 0.0F, 1.0F, 3.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(-5.0F, 24.4019F, -2.7716F, -0.6981F, 0.0F, 0.0F));

		body.addOrReplaceChild("Receiver_02_r1", CubeListBuilder.create().texOffs(163, 66).addBox(0.0F, -3.0F, 0.0F, 1.0F, 3.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(-7.0F, 26.7F, -4.7F, -0.6981F, 0.0F, 0.0F));

		body.addOrReplaceChild("Handle_017_r1", CubeListBuilder.create().texOffs(68, 69).addBox(-2.0F, 0.0F, 0.0F, 8.0F, 5.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-2.0F, 4.0567F, 107.6961F, 1.0908F, 0.0F, 0.0F));

		body.addOrReplaceChild("Handle_03_r1", CubeListBuilder.create().texOffs(0, 69).addBox(-8.0F, -5.0F, -2.0F, 8.0F, 5.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(4.0F, 6.0776F, 7.3138F, -1.1083F, 0.0F, 0.0F));

		// Handle_022_2_r1 and Handle_012_1_r1 mirror each other. The first is placed at 2.5002
		// with a box start of 0.5, so it covers x 3.0002 to 4.0002. The second is placed at
		// -2.9998 with a box start of -1, so it covers -3.9998 to -2.9998. These are the same x
		// spans as the two 116-long body boxes at y -1.9073, z 8.1597.
		body.addOrReplaceChild("Handle_022_2_r1", CubeListBuilder.create().texOffs(0, 260).addBox(0.5F, 0.0F, 0.0F, 1.0F, 4.0F, 109.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(2.5002F, -1.9073F, 8.1597F, 0.0362F, 0.0F, 0.0F));

		body.addOrReplaceChild("Handle_012_1_r1", CubeListBuilder.create().texOffs(261, 0).addBox(-1.0F, 0.0F, 0.0F, 1.0F, 4.0F, 109.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-2.9998F, -1.9073F, 8.1597F, 0.0362F, 0.0F, 0.0F));

		// Its two boxes, starting at local x 0 and -7 from a placement of 3.0002, again cover x
		// 3.0002..4.0002 and -3.9998..-2.9998. This keeps this piece aligned with the side strips
		// above.
		body.addOrReplaceChild("Handle_029_2_r1", CubeListBuilder.create().texOffs(143, 66).addBox(0.0F, 0.0F, 0.0F, 1.0F, 3.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))).texOffs(163, 57).addBox(-7.0F, 0.0F, 0.0F, 1.0F, 3.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(3.0002F, -4.3478F, 122.8876F, -0.8308F, 0.0F, 0.0F));

		body.addOrReplaceChild("Handle_028_2_r1", CubeListBuilder.create().texOffs(36, 0).addBox(-1.0F, 1.0F, 0.0F, 1.0F, 4.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(4.0002F, -6.8182F, 117.3291F, -0.2531F, 0.0F, 0.0F));

		body.addOrReplaceChild("Handle_018_1_r1", CubeListBuilder.create().texOffs(143, 0).addBox(-1.0F, 0.0F, 0.0F, 1.0F, 4.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-2.9998F, -5.8501F, 117.0787F, -0.2531F, 0.0F, 0.0F));

		body.addOrReplaceChild("Handle_011_1_r1", CubeListBuilder.create().texOffs(24, 57).addBox(0.0F, 0.0F, 0.0F, 1.0F, 3.0F, 11.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-3.9998F, 0.0028F, -2.6732F, 0.1745F, 0.0F, 0.0F));

		body.addOrReplaceChild("Handle_011_r1", CubeListBuilder.create().texOffs(166, 139).addBox(0.5F, 0.0F, 0.0F, 1.0F, 3.0F, 11.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(2.5002F, 0.0028F, -2.6732F, 0.1745F, 0.0F, 0.0F));

		// Placed at -4.4998 with boxes at local x 0.5 and 7.5, the two boxes land on x -3.9998 and
		// 3.0002, the same side columns used by the Handle_ strips.
		body.addOrReplaceChild("Handle_05_1_r1", CubeListBuilder.create().texOffs(116, 11).addBox(0.5F, 0.0F, 0.0F, 1.0F, 2.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))).texOffs(62, 116).addBox(7.5F, 0.0F, 0.0F, 1.0F, 2.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-4.4998F, 2.2147F, -4.7F, 0.829F, 0.0F, 0.0F));

		// Each Stock_ child is placed at x 4.4782 with a 15-wide box starting at -12, so it spans
		// -7.5218 to 7.4782. That is the same span as the 15-wide body boxes that start at
		// -7.5218. They differ in y, z and the fourth PartPose value.
		body.addOrReplaceChild("Stock_011_r1", CubeListBuilder.create().texOffs(197, 177).addBox(-12.0F, 0.0F, 0.0F, 15.0F, 3.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST))), PartPose.m_171423_(4.4782F, 27.8342F, 139.8523F, -0.9163F, 0.0F, 0.0F));

		body.addOrReplaceChild("Stock_010_r1", CubeListBuilder.create().texOffs(0, 116).addBox(-12.0F, 0.0F, 0.0F, 15.0F, 3.0F, 15.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.EAST))), PartPose.m_171423_(4.4782F, 25.1342F, 134.1523F, -0.9163F, 0.0F, 0.0F));

		body.addOrReplaceChild("Stock_09_r1", CubeListBuilder.create().texOffs(143, 84).addBox(-12.0F, 0.0F, 0.0F, 15.0F, 3.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(4.4782F, 30.0342F, 145.2523F, -1.0036F, 0.0F, 0.0F));

		body.addOrReplaceChild("Stock_08_r1", CubeListBuilder.create().texOffs(60, 116).addBox(-12.0F, 0.0F, 0.0F, 15.0F, 3.0F, 15.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(4.4782F, 23.695F, 131.6577F, -0.4363F, 0.0F, 0.0F));

		body.addOrReplaceChild("Stock_06_r1", CubeListBuilder.create().texOffs(143, 93).addBox(-12.0F, 0.0F, 0.0F, 15.0F, 3.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))), PartPose.m_171423_(4.4782F, 35.8951F, 144.2207F, -0.7767F, 0.0F, 0.0F));

		body.addOrReplaceChild("Stock_03_r1", CubeListBuilder.create().texOffs(68, 79).addBox(-12.0F, 0.0F, 0.0F, 15.0F, 3.0F, 18.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(4.4782F, 24.0309F, 129.6801F, -0.9163F, 0.0F, 0.0F));

		// The Stock_b_ children have both box and placement changed together; the box's local
		// start and the placement add up to where the piece sits, so shifting one without the
		// other moves it.
		body.addOrReplaceChild("Stock_b_04_r1", CubeListBuilder.create().texOffs(0, 301).addBox(0.0F, 0.0F, 0.0F, 3.0F, 3.0F, 42.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-4.5F, 13.1574F, 135.4F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("Stock_b_07_r1", CubeListBuilder.create().texOffs(225, 26).addBox(-2.0F, -2.0F, -14.0F, 2.0F, 2.0F, 14.0F, new HashSet<>(Arrays.asList(Direction.UP, Direction.EAST))), PartPose.m_171423_(7.5782F, 24.8406F, 169.2779F, 0.3927F, 0.0F, 0.0F));

		body.addOrReplaceChild("Stock_b_05_r1", CubeListBuilder.create().texOffs(227, 48).addBox(-2.0F, -2.0F, 0.0F, 2.0F, 2.0F, 14.0F, new HashSet<>(Arrays.asList(Direction.UP, Direction.EAST))), PartPose.m_171423_(7.5782F, 24.8635F, 137.5042F, -0.3927F, 0.0F, 0.0F));

		// Stock_01_1_r1 shares the placement (-4.5, 14.4, 127.3) with the 9 by 1 by 6 body box
		// that starts at the same point. Only its final PartPose value, 0.3491, sets it apart.
		body.addOrReplaceChild("Stock_01_1_r1", CubeListBuilder.create().texOffs(71, 0).addBox(0.0F, 0.0F, 0.0F, 2.0F, 9.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-4.5F, 14.4F, 127.3F, 0.0F, 0.0F, 0.3491F));

		body.addOrReplaceChild("Stock_b_01_r1", CubeListBuilder.create().texOffs(0, 196).addBox(0.0F, 0.0F, 0.0F, 9.0F, 2.0F, 42.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))).texOffs(221, 165).addBox(0.0F, 0.0F, -8.1F, 9.0F, 2.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(4.5F, 14.4F, 135.4F, 0.0F, 0.0F, 1.2217F));

		// Receiver_07_r1 and Receiver_06_r1 are a mirror pair. Their x placements are -3.9998 and
		// 4.0002, and their fifth values are 0.0672 and -0.0672. Both boxes are 3 by 1 by 17 and
		// start at z 96.3.
		body.addOrReplaceChild("Receiver_07_r1", CubeListBuilder.create().texOffs(153, 264).addBox(0.0F, 0.0F, 0.0F, 3.0F, 1.0F, 17.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-3.9998F, 15.2147F, 96.3F, 0.0F, 0.0672F, 0.0F));

		body.addOrReplaceChild("Receiver_06_r1", CubeListBuilder.create().texOffs(274, 264).addBox(-3.0F, -1.0F, 0.0F, 3.0F, 1.0F, 17.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(4.0002F, 16.2147F, 96.3F, 0.0F, -0.0672F, 0.0F));

		// Receiver_05_r1 and Receiver_04_r2 mirror each other across x = 0, at 7 and -7, with the
		// last two PartPose values sign-flipped (-0.0565, -0.3403 against 0.0565, 0.3403). The
		// shared fourth value is 0.0186.
		body.addOrReplaceChild("Receiver_05_r1", CubeListBuilder.create().texOffs(208, 196).addBox(-1.0F, -9.0F, 0.0F, 1.0F, 9.0F, 18.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.EAST))), PartPose.m_171423_(7.0F, 23.7F, 96.3F, 0.0186F, -0.0565F, -0.3403F));

		// The Receiver_ side panels pair up by x sign and by last value ±0.3398: _06_r2 with
		// _06_r3 at z 133.1735, _05_r2 with _04_r3 at z 112.3, and _04_r1 with _03_r2 at z -4.7.
		// The two 101-long panels at z -4.7 reach to z 96.3, where the 18-long pieces begin.
		body.addOrReplaceChild("Receiver_06_r2", CubeListBuilder.create().texOffs(430, 383).addBox(-1.0F, -9.0F, 0.0F, 1.0F, 9.0F, 83.0F, new HashSet<>(Arrays.asList(Direction.EAST))), PartPose.m_171423_(7.0F, 23.7813F, 133.1735F, 0.0F, 0.0F, -0.3398F));

		body.addOrReplaceChild("Receiver_05_r2", CubeListBuilder.create().texOffs(143, 57).addBox(-1.0F, -9.0F, 0.0F, 1.0F, 9.0F, 18.0F, new HashSet<>(Arrays.asList(Direction.EAST))), PartPose.m_171423_(6.0F, 23.7F, 112.3F, 0.0F, 0.0F, -0.3398F));

		body.addOrReplaceChild("Receiver_04_r1", CubeListBuilder.create().texOffs(341, 269).addBox(-1.0F, -9.0F, 0.0F, 1.0F, 9.0F, 101.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(7.0F, 23.7F, -4.7F, 0.0F, 0.0F, -0.3398F));

		body.addOrReplaceChild("Receiver_04_r2", CubeListBuilder.create().texOffs(0, 196).addBox(0.0F, -9.0F, 0.0F, 1.0F, 9.0F, 18.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST))), PartPose.m_171423_(-7.0F, 23.7F, 96.3F, 0.0186F, 0.0565F, 0.3403F));

		body.addOrReplaceChild("Receiver_06_r3", CubeListBuilder.create().texOffs(0, 116).addBox(0.0F, -9.0F, 0.0F, 1.0F, 9.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST))).texOffs(143, 0).addBox(0.0F, -9.0F, 35.0F, 1.0F, 9.0F, 48.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH))), PartPose.m_171423_(-7.0F, 23.7813F, 133.1735F, 0.0F, 0.0F, 0.3398F));

		body.addOrReplaceChild("Receiver_04_r3", CubeListBuilder.create().texOffs(0, 139).addBox(0.0F, -9.0F, 0.0F, 1.0F, 9.0F, 21.0F, new HashSet<>(Arrays.asList(Direction.WEST))), PartPose.m_171423_(-6.0F, 23.7F, 112.3F, 0.0F, 0.0F, 0.3398F));

		body.addOrReplaceChild("Receiver_03_r2", CubeListBuilder.create().texOffs(119, 370).addBox(0.0F, -9.0F, 0.0F, 1.0F, 9.0F, 101.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-7.0F, 23.7F, -4.7F, 0.0F, 0.0F, 0.3398F));

		// Receiver_00_a_r1 and Receiver_11_r1 sit at x -7 and 7 with fifth values 0.0593 and
		// -0.0593, the same tilt magnitude as the Body_06 and Body_08 pairs below.
		body.addOrReplaceChild("Receiver_00_a_r1", CubeListBuilder.create().texOffs(222, 264).addBox(-0.0024F, 0.0F, 0.1F, 1.0F, 2.0F, 18.0F, new HashSet<>(Arrays.asList(Direction.WEST))), PartPose.m_171423_(-7.0F, 23.7F, 96.2F, 0.0F, 0.0593F, 0.0F));

		body.addOrReplaceChild("Receiver_11_r1", CubeListBuilder.create().texOffs(261, 82).addBox(-1.0F, -1.0F, 0.0F, 1.0F, 2.0F, 18.0F, new HashSet<>(Arrays.asList(Direction.EAST))), PartPose.m_171423_(7.0F, 24.7F, 96.3F, 0.0F, -0.0593F, 0.0F));

		body.addOrReplaceChild("Body_018_r1", CubeListBuilder.create().texOffs(71, 25).addBox(0.0F, 1.0F, 0.0F, 12.0F, 8.0F, 18.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(-6.0F, 42.9908F, 143.4378F, 0.5672F, 0.0F, 0.0F));

		// The Rec_ children cluster at z 196.1735 and beyond, where body's rear boxes also start.
		// Rec_09_r1 and Rec_07_r2 share the placement (4.414, 8.7102, 196.1735) and the last value
		// 1.4399. Rec_010_r1 and Rec_08_r1 share (-4.4144, 8.7102, 196.1735) and 0.1309.
		body.addOrReplaceChild("Rec_07_r1", CubeListBuilder.create().texOffs(197, 155).addBox(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))), PartPose.m_171423_(-3.0002F, 7.296F, 196.1735F, 0.0F, 0.0F, 0.7854F));

		body.addOrReplaceChild("Rec_09_r1", CubeListBuilder.create().texOffs(23, 153).addBox(5.0F, 0.0F, 5.0F, 8.0F, 2.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.DOWN))).texOffs(0, 42).addBox(0.0F, 0.0F, 0.0F, 18.0F, 2.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(4.414F, 8.7102F, 196.1735F, 0.0F, 0.7854F, 1.4399F));

		body.addOrReplaceChild("Rec_010_r1", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 5.0F, 5.0F, 2.0F, 8.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.WEST))).texOffs(245, 92).addBox(0.0F, 0.0F, 0.0F, 2.0F, 18.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH))), PartPose.m_171423_(-4.4144F, 8.7102F, 196.1735F, -0.7854F, 0.0F, 0.1309F));

		body.addOrReplaceChild("Rec_08_r1", CubeListBuilder.create().texOffs(0, 57).addBox(0.0F, 0.0F, 0.0F, 2.0F, 13.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST))), PartPose.m_171423_(-4.4144F, 8.7102F, 196.1735F, 0.0F, 0.0F, 0.1309F));

		body.addOrReplaceChild("Rec_07_r2", CubeListBuilder.create().texOffs(68, 57).addBox(0.0F, 0.0F, 0.0F, 13.0F, 2.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN))), PartPose.m_171423_(4.414F, 8.7102F, 196.1735F, 0.0F, 0.0F, 1.4399F));

		body.addOrReplaceChild("Rec_06_r1", CubeListBuilder.create().texOffs(203, 57).addBox(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(2.9998F, 7.296F, 196.1735F, 0.0F, 0.0F, 0.7854F));

		// Rec_06_r2 has a box running from local z -20 to 0, so from its placement at z 196.1735
		// it extends backwards in z, unlike its neighbours that extend forwards.
		body.addOrReplaceChild("Rec_06_r2", CubeListBuilder.create().texOffs(193, 26).addBox(0.0F, 0.0F, -20.0F, 6.0F, 2.0F, 20.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-3.0002F, 7.296F, 196.1735F, 0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("Rec_010_r2", CubeListBuilder.create().texOffs(203, 79).addBox(-2.0F, 0.0F, 0.0F, 17.0F, 12.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-6.5F, 41.0247F, 219.3347F, -0.2618F, 0.0F, 0.0F));

		// Rec_012_r1 and Rec_011_r1 mirror each other at x 3.5 and -3.5 with last values -0.2705
		// and 0.2705. Rec_012_r2 and Rec_012_r3, placed 5.9 further along z at 222.0303, repeat
		// that pairing with an added 0.1658.
		body.addOrReplaceChild("Rec_012_r1", CubeListBuilder.create().texOffs(111, 260).addBox(-4.0F, 0.0F, 0.0F, 4.0F, 19.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.5F, 6.5776F, 216.1303F, 0.0F, 0.0F, -0.2705F));

		body.addOrReplaceChild("Rec_011_r1", CubeListBuilder.create().texOffs(222, 309).addBox(0.0F, 0.0F, 0.0F, 4.0F, 19.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH))), PartPose.m_171423_(-3.5F, 6.5776F, 216.1303F, 0.0F, 0.0F, 0.2705F));

		body.addOrReplaceChild("Rec_012_r2", CubeListBuilder.create().texOffs(140, 139).addBox(0.0F, 0.0F, -3.0F, 5.0F, 19.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST))), PartPose.m_171423_(-3.5F, 6.5776F, 222.0303F, 0.1658F, 0.0F, 0.2705F));

		body.addOrReplaceChild("Rec_012_r3", CubeListBuilder.create().texOffs(119, 54).addBox(-5.0F, 0.0F, -3.0F, 5.0F, 19.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.EAST))), PartPose.m_171423_(3.5F, 6.5776F, 222.0303F, 0.1658F, 0.0F, -0.2705F));

		// This 7 by 19 by 6 piece runs from local z -6 to 0 and is placed at z 222.0303. It
		// therefore covers z 216.0303 to 222.0303, the same range as the 7-wide body box at y
		// 6.5776.
		body.addOrReplaceChild("Rec_011_r2", CubeListBuilder.create().texOffs(0, 301).addBox(0.0F, 0.0F, -6.0F, 7.0F, 19.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH))), PartPose.m_171423_(-3.5F, 6.5776F, 222.0303F, 0.1623F, 0.0F, 0.0F));

		// Body_06_r1 and Body_06_r2, and later Body_08_r1 and Body_08_r2, are mirror pairs at x 8
		// and -8 using fifth values -0.0593 and 0.0593. Their boxes sit at local x -1..0 and 0..1,
		// so both edges land inside x -8..8.
		body.addOrReplaceChild("Body_06_r1", CubeListBuilder.create().texOffs(274, 282).addBox(-1.0F, 0.0F, 0.0F, 1.0F, 3.0F, 17.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.EAST))), PartPose.m_171423_(8.0F, 25.2384F, 96.2749F, 0.0F, -0.0593F, 0.0F));

		body.addOrReplaceChild("Body_06_r2", CubeListBuilder.create().texOffs(282, 85).addBox(0.0F, 0.0F, 0.0F, 1.0F, 3.0F, 17.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST))), PartPose.m_171423_(-8.0F, 25.2384F, 96.2749F, 0.0F, 0.0593F, 0.0F));

		// Body_05, Body_04 and Body_03 each sit at x -7 with a 16-wide box starting at -1,
		// spanning -8 to 8. Their z placements step from -2.5621 to 33.3009 to 69.279, and their
		// tilts shrink from 0.0873 to 0.0349 to 0.0175.
		body.addOrReplaceChild("Body_05_r1", CubeListBuilder.create().texOffs(222, 309).addBox(-1.0F, 0.0F, 0.0F, 16.0F, 3.0F, 27.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-7.0F, 25.7096F, 69.279F, 0.0175F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_04_r1", CubeListBuilder.create().texOffs(261, 0).addBox(-1.0F, 0.0F, 0.0F, 16.0F, 3.0F, 36.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-7.0F, 26.966F, 33.3009F, 0.0349F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_03_r1", CubeListBuilder.create().texOffs(140, 196).addBox(-1.0F, 0.0F, 0.0F, 16.0F, 4.0F, 36.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-7.0F, 30.1036F, -2.5621F, 0.0873F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_01_1_r1", CubeListBuilder.create().texOffs(229, 120).addBox(-0.5F, 0.0F, 0.0F, 16.0F, 6.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-7.5F, 38.331F, 2.0292F, 1.4137F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_01_r1", CubeListBuilder.create().texOffs(0, 240).addBox(-1.0F, 0.0F, 0.0F, 16.0F, 6.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-7.0F, 34.0884F, -2.2134F, 0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("MagLock_00_r1", CubeListBuilder.create().texOffs(68, 79).addBox(0.0F, 0.0F, 0.0F, 6.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-2.7F, 49.8246F, 138.7013F, -0.3054F, 0.0F, 0.0F));

		// In this run of Body_0xx children, the x placement plus box start keeps each 14-wide box
		// at x -7 to 7. For example Body_015_r1 uses -9 + 2, and Body_014_r1 uses -8 + 1.
		body.addOrReplaceChild("Body_015_r1", CubeListBuilder.create().texOffs(40, 240).addBox(2.0F, 0.0F, 0.0F, 14.0F, 2.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-9.0F, 49.5718F, 138.1583F, 0.3054F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_014_r1", CubeListBuilder.create().texOffs(261, 62).addBox(1.0F, 1.0F, 0.0F, 14.0F, 11.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-8.0F, 37.4683F, 140.0102F, -0.0436F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_013_r1", CubeListBuilder.create().texOffs(140, 236).addBox(1.0F, 0.0F, 0.0F, 14.0F, 6.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(-8.0F, 39.0701F, 139.8527F, -1.1345F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_012_r1", CubeListBuilder.create().texOffs(197, 102).addBox(1.0F, 1.0F, 0.0F, 14.0F, 5.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(-8.0F, 32.7701F, 133.5527F, -0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_011_r1", CubeListBuilder.create().texOffs(186, 236).addBox(1.0F, 1.0F, 0.0F, 14.0F, 5.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(-8.0F, 28.5701F, 125.4527F, -0.48F, 0.0F, 0.0F));

		// Body_027_r1 is 12 wide and placed at -6 with box start 0, giving x -6 to 6. Body_023_r1
		// is 14 wide from -7, giving x -7 to 7.
		body.addOrReplaceChild("Body_027_r1", CubeListBuilder.create().texOffs(382, 113).addBox(0.0F, 2.0F, 0.0F, 12.0F, 7.0F, 27.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(-6.0F, 35.8343F, 185.9264F, -0.3927F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_026_r1", CubeListBuilder.create().texOffs(197, 139).addBox(1.0F, 2.0F, 0.0F, 14.0F, 4.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(-8.0F, 36.782F, 172.5832F, -0.2618F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_023_r1", CubeListBuilder.create().texOffs(71, 0).addBox(0.0F, 0.0F, 0.0F, 14.0F, 8.0F, 17.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(-7.0F, 36.7705F, 201.0516F, -0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_021_r1", CubeListBuilder.create().texOffs(281, 309).addBox(1.0F, 0.0F, 0.0F, 14.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-8.0F, 37.9813F, 167.1735F, 0.6981F, 0.0F, 0.0F));

		// All five Nill_ children use -0.7854 as the fourth PartPose value and list all six
		// directions for their box. Their x spans are -4.5..4.5, -5..5, -4.5..4.5, -8.5..8.5 and
		// -8..8, each from placement plus box start.
		body.addOrReplaceChild("Nill_11_r1", CubeListBuilder.create().texOffs(166, 153).addBox(0.0F, 0.0F, 0.0F, 9.0F, 3.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-4.5F, 6.6F, -0.5F, -0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("Nill_13_r1", CubeListBuilder.create().texOffs(24, 71).addBox(-1.0F, 3.0F, 0.0F, 10.0F, 3.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-4.0F, 9.3F, 121.2F, -0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("Nill_12_r1", CubeListBuilder.create().texOffs(105, 117).addBox(0.0F, 0.0F, 0.0F, 9.0F, 6.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-4.5F, 9.3F, 119.2F, -0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("Nill_11_r2", CubeListBuilder.create().texOffs(68, 100).addBox(1.0F, 3.0F, 0.0F, 17.0F, 3.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-9.5F, 30.6F, 143.4F, -0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("Nill_00_r1", CubeListBuilder.create().texOffs(291, 234).addBox(2.0F, 0.0F, 0.0F, 16.0F, 6.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-10.0F, 30.6F, 141.4F, -0.7854F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_08_r1", CubeListBuilder.create().texOffs(261, 39).addBox(-1.0F, 0.0F, 0.0F, 1.0F, 6.0F, 17.0F, new HashSet<>(Arrays.asList(Direction.EAST))), PartPose.m_171423_(8.0F, 28.1F, 96.3F, 0.0F, -0.0593F, 0.0F));

		body.addOrReplaceChild("Body_08_r2", CubeListBuilder.create().texOffs(261, 0).addBox(0.0F, 0.0F, 0.0F, 1.0F, 6.0F, 17.0F, new HashSet<>(Arrays.asList(Direction.WEST))), PartPose.m_171423_(-8.0F, 28.1F, 96.3F, 0.0F, 0.0593F, 0.0F));

		// Body_00_17_r1 and Body_00_16_r1 flank the 51-long top run at z 10.6 with last values
		// -0.5236 and 0.5236. They are matched to the 51-long, 10-wide body box that starts at the
		// same z.
		body.addOrReplaceChild("Body_00_17_r1", CubeListBuilder.create().texOffs(0, 139).addBox(-0.1F, 0.0F, 0.0F, 3.0F, 6.0F, 51.0F, new HashSet<>(Arrays.asList(Direction.WEST))), PartPose.m_171423_(-7.9134F, 33.7538F, 10.6F, 0.0F, 0.0F, -0.5236F));

		body.addOrReplaceChild("Body_00_16_r1", CubeListBuilder.create().texOffs(140, 139).addBox(0.5F, 0.0F, 0.0F, 3.0F, 6.0F, 51.0F, new HashSet<>(Arrays.asList(Direction.EAST))), PartPose.m_171423_(4.9689F, 32.0538F, 10.6F, 0.0F, 0.0F, 0.5236F));

		// These identical 16 by 6 by 3 boxes, each placed at x -7.5 with box start -0.5 and so
		// spanning x -8 to 8, alternate tilts. Those with +0.5236 sit at z 13.6, 28.6, 43.6 and
		// 58.6. Those with -0.5236 sit at z 11.3572, 26.0019, 41.0019 and 56.0019. The 15-unit
		// spacing matches body's 9-long boxes at z 16.6, 31.6 and 46.6.
		body.addOrReplaceChild("Body_00_14_r1", CubeListBuilder.create().texOffs(291, 246).addBox(-0.5F, 0.0F, 0.0F, 16.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-7.5F, 34.1038F, 28.6F, 0.5236F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_00_13_r1", CubeListBuilder.create().texOffs(305, 206).addBox(-0.5F, 0.0F, 0.0F, 16.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-7.5F, 34.1038F, 43.6F, 0.5236F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_00_11_r1", CubeListBuilder.create().texOffs(313, 39).addBox(-0.5F, 0.0F, 0.0F, 16.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-7.5F, 32.6038F, 56.0019F, -0.5236F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_00_10_r1", CubeListBuilder.create().texOffs(313, 48).addBox(-0.5F, 0.0F, 0.0F, 16.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-7.5F, 32.6038F, 41.0019F, -0.5236F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_00_9_r1", CubeListBuilder.create().texOffs(313, 57).addBox(-0.5F, 0.0F, 0.0F, 16.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-7.5F, 32.6038F, 26.0019F, -0.5236F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_00_8_r1", CubeListBuilder.create().texOffs(313, 66).addBox(-0.5F, 0.0F, 0.0F, 16.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.EAST))), PartPose.m_171423_(-7.5F, 32.5735F, 11.3572F, -0.5236F, 0.0F, 0.0F));

		body.addOrReplaceChild("Body_00_7_r2", CubeListBuilder.create().texOffs(318, 98).addBox(-0.4F, 0.0F, 0.0F, 16.0F, 6.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-7.6F, 34.1038F, 13.6F, 0.5236F, 0.0F, 0.0F));

		// muzzle is placed at z -159 while its only child is at z 104.4, so the child box starts
		// near z -54.6 in root's frame, ahead of the barrel boxes.
		PartDefinition muzzle = root.addOrReplaceChild("muzzle", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 19.0F, -159.0F));

		muzzle.addOrReplaceChild("Muzzle_00_r1", CubeListBuilder.create().texOffs(143, 0).addBox(0.0F, 0.0F, 0.0F, 6.0F, 6.0F, 18.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, 26.7F, 104.4F, 0.0F, 0.0F, 0.7854F));

		// barrel uses the same (0, 24, 0) placement as body. Barrel_00_r1 is 135 long from z
		// -36.6, reaching 98.4, and the thicker Barrel_11_r1 is 50 long from z -8.6.
		PartDefinition barrel = root.addOrReplaceChild("barrel", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		barrel.addOrReplaceChild("Barrel_11_r1", CubeListBuilder.create().texOffs(0, 57).addBox(-0.6F, -0.6F, 0.0F, 9.0F, 9.0F, 50.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, 20.3485F, -8.6F, 0.0F, 0.0F, 0.7854F));

		barrel.addOrReplaceChild("Barrel_00_r1", CubeListBuilder.create().texOffs(0, 0).addBox(0.5F, 0.5F, 0.0F, 4.0F, 4.0F, 135.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(0.0F, 22.4F, -36.6F, 0.0F, 0.0F, 0.7854F));

		// The child Mag_01_r1 is placed at local y 43, where mag's second, lower box starts.
		// mag_exp below repeats this layout at y 59 for its longer 60-tall body.
		PartDefinition mag = root.addOrReplaceChild("mag", CubeListBuilder.create().texOffs(111, 264).addBox(-4.5F, -2.0F, 0.0F, 9.0F, 45.0F, 24.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(113, 32).addBox(-4.5F, 43.0F, 22.0F, 9.0F, 5.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171419_(0.0F, 63.0776F, 141.9303F));

		mag.addOrReplaceChild("Mag_01_r1", CubeListBuilder.create().texOffs(0, 260).addBox(0.0F, 0.0F, 0.0F, 9.0F, 23.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-4.5F, 43.0F, 0.0F, 1.3526F, 0.0F, 0.0F));

		// mag_exp is placed one unit higher than mag (y 62.0776 against 63.0776) at the same z
		// 141.9303. Its main box starts at local y -1 instead of -2, so both tops meet at y
		// 61.0776.
		PartDefinition mag_exp = root.addOrReplaceChild("mag_exp", CubeListBuilder.create().texOffs(254, 120).addBox(-4.5F, -1.0F, 0.0F, 9.0F, 60.0F, 24.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(113, 25).addBox(-4.5F, 59.0F, 22.0F, 9.0F, 5.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 62.0776F, 141.9303F));

		mag_exp.addOrReplaceChild("Mag_02_r1", CubeListBuilder.create().texOffs(140, 196).addBox(0.0F, 0.0F, 0.0F, 9.0F, 23.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-4.5F, 59.0F, 0.0F, 1.3526F, 0.0F, 0.0F));

		// slide is placed at y 14, ten below the 24 of body and barrel, so its box y values read
		// ten lower against theirs. Its pose is what the shoot clip and fullReload move by z 35.
		PartDefinition slide = root.addOrReplaceChild("slide", CubeListBuilder.create().texOffs(45, 116).addBox(-1.3973F, 22.9688F, 48.3F, 3.0F, 4.0F, 11.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(222, 264).addBox(-2.8973F, 26.9688F, 135.3F, 7.0F, 7.0F, 38.0F, new HashSet<>(Arrays.asList(

		))), PartPose.m_171419_(0.0F, 14.0F, 0.0F));

		// The Charge_ children move with slide because they are its children, so the slide kick
		// carries them too.
		slide.addOrReplaceChild("Charge_13_r1", CubeListBuilder.create().texOffs(0, 57).addBox(-2.0F, -4.0F, -2.0F, 2.0F, 4.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(1.1027F, 19.3573F, 59.5386F, 0.4363F, 0.0F, 0.0F));

		slide.addOrReplaceChild("Charge_12_r1", CubeListBuilder.create().texOffs(41, 42).addBox(0.0F, 0.0F, 0.0F, 2.0F, 3.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-0.8973F, 19.183F, 57.5462F, -0.0873F, 0.0F, 0.0F));

		slide.addOrReplaceChild("Charge_11_r1", CubeListBuilder.create().texOffs(68, 88).addBox(0.0F, 0.0F, 0.0F, 2.0F, 3.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-0.8973F, 22.4688F, 53.3F, 0.0873F, 0.0F, 0.0F));

		slide.addOrReplaceChild("Charge_12_r2", CubeListBuilder.create().texOffs(372, 0).addBox(0.0F, -1.0F, 0.0F, 2.0F, 8.0F, 38.0F, new HashSet<>(Arrays.asList(Direction.WEST))), PartPose.m_171423_(-3.4973F, 27.5688F, 135.3F, 0.0F, 0.0F, 0.3491F));

		// Charge_11_r2 is 88 long from z 48.3, ending at 136.3, just past z 135.3 where slide's
		// second box and Charge_12_r2 begin.
		slide.addOrReplaceChild("Charge_11_r2", CubeListBuilder.create().texOffs(0, 373).addBox(0.0F, 0.0F, 0.0F, 3.0F, 3.0F, 88.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(0.1027F, 25.9688F, 48.3F, 0.0F, 0.0F, 0.7854F));

		// IS uses the same (0, 24, 0) placement as body. Its first box sits at z 122.9961 and its
		// other two near z -1.0039, at opposite ends of the gun.
		PartDefinition IS = root.addOrReplaceChild("IS", CubeListBuilder.create().texOffs(71, 25).addBox(-2.5F, 0.0567F, 122.9961F, 5.0F, 14.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(44, 77).addBox(-1.0F, 0.5567F, -1.0039F, 2.0F, 21.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(0, 0).addBox(-0.5F, -1.4433F, -1.0039F, 1.0F, 2.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Adding IS's and bone3's placements to the box values gives y 24 - 35.466 + 32.7 = 21.234
		// and z -0.4 + 123.4 = 123.0. That puts bone3's boxes next to IS's first box at z
		// 122.9961.
		PartDefinition bone3 = IS.addOrReplaceChild("bone3", CubeListBuilder.create().texOffs(44, 3).addBox(-0.6301F, 32.7F, 123.4F, 1.0F, 2.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(44, 0).addBox(1.834F, 32.7F, 123.4F, 1.0F, 2.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(-1.1019F, -35.466F, -0.4F));

		// cube_r1 and cube_r2 take last values 1.0472 and -1.0472, and cube_r3 and cube_r4 below
		// do the same. The four small boxes form two sign-flipped pairs at y 31.7 and 34.834.
		bone3.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(8, 0).addBox(0.0F, 0.0F, 0.0F, 1.0F, 2.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(1.1019F, 31.7F, 123.4F, 0.0F, 0.0F, 1.0472F));

		bone3.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 42).addBox(-0.951F, 0.0849F, 0.0F, 1.0F, 2.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(1.0038F, 31.7F, 123.4F, 0.0F, 0.0F, -1.0472F));

		bone3.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(36, 0).addBox(-2.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(1.6019F, 34.834F, 123.4F, 0.0F, 0.0F, -1.0472F));

		bone3.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(36, 3).addBox(0.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH))), PartPose.m_171423_(0.6019F, 34.834F, 123.4F, 0.0F, 0.0F, 1.0472F));

		// rail sits at (0, 21.4, 74), and its boxes start at local z -12 with length 40, covering
		// z 62 to 102 in root's frame. The 6-wide top box spans x -3 to 3, with two 1-wide sides
		// at x 2 and -3.
		PartDefinition rail = root.addOrReplaceChild("rail", CubeListBuilder.create().texOffs(261, 39).addBox(-3.0F, -5.1F, -12.0F, 6.0F, 3.0F, 40.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(222, 370).addBox(2.0F, -2.1F, -12.0F, 1.0F, 5.0F, 40.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(345, 315).addBox(-3.0F, -2.1F, -12.0F, 1.0F, 5.0F, 40.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 21.4F, 74.0F));

		// cube_r5 and cube_r6 are placed at x -2.2929 and 3.7071, exactly 6 apart, the width of
		// rail's top box. Both use the same last value 0.7854.
		rail.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(317, 379).addBox(-1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 40.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))).texOffs(372, 46).addBox(-1.0F, 0.3F, 0.0F, 2.0F, 1.0F, 40.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-2.2929F, -4.3929F, -12.0F, 0.0F, 0.0F, 0.7854F));

		rail.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(0, 373).addBox(-0.7F, 0.0F, 0.0F, 1.0F, 2.0F, 40.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH, Direction.EAST))).texOffs(0, 415).addBox(-1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 40.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(3.7071F, -4.3929F, -12.0F, 0.0F, 0.0F, 0.7854F));

		// Both arms get the same 21 by 126 by 28 box at texOffs (0, 0) and differ only in
		// PartPose. Because the constructor fetches them by name, they need no local variable
		// here.
		root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(0, 0).addBox(-10.5F, 0.0F, -14.0F, 21.0F, 126.0F, 28.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(39.0F, 100.0F, 160.0F, -1.6817F, 0.3012F, 0.4566F));

		root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(0, 0).addBox(-10.5F, 0.0F, -14.0F, 21.0F, 126.0F, 28.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(-13.0F, 90.0F, 200.0F, -1.7015F, -0.12F, 0.0329F));

		// 608 by 608 is the texture size used for every texOffs in the mesh. Offsets as large as
		// (430, 383) and (0, 415) lie inside it.
		return LayerDefinition.create(meshdefinition, 608, 608);
	}

	/**
	 * Has no body, so calls to this hook change no pose. The clips applied in render are the only
	 * source of part motion in this class.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Has no body, so drawing through this overload draws nothing. All gun drawing in this class
	 * happens in render, which takes a texture and builds its own vertex consumer.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

	}

	/**
	 * Returns the cached "root" child, the same part whose transform render applies before
	 * drawing.
	 */
	@Override
	public ModelPart root() {
		return root;
	}

	/**
	 * Poses parts with the clips, then draws the gun parts through one consumer for texture,
	 * choosing some by context flags. It draws the arms in first person, resets the poses, and
	 * ends with additionalTask and the attachment pass. lastChamberTime, fireDis, stack and
	 * transformData are not read in this body. context may be null: every flag check tests for
	 * null first, and renderAll receives the same reference.
	 */
	@Override
	public void render(PoseStack poseStack, ResourceLocation texture, ItemDisplayContext transformType, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, int bulletLeft, long lastFireTime, long lastChamberTime, boolean mainHand, int fireMode, GunRenderContext context, long fireDis, IGenericGun gun, ItemStack stack, Runnable additionalTask, TransformData transformData) {
		// firstPerson gates the reload clips and the arm draw. The shoot clip runs whatever the
		// view.
		boolean firstPerson = transformType.m_269069_();

		// Starts the shoot clip from lastFireTime. The fifth argument is 1 - aimingProgress *
		// 0.42: 1.0 at aimingProgress 0, 0.79 at 0.5 and 0.58 at 1. The reload call below passes a
		// flat 1 instead.
		FrameAnimation.animate(this, shoot, lastFireTime, 0L, 1f - Clients.mainHandStatus.aimingProgress * 0.42f, FrameAnimation.DEFAULT_DIRECTION);

		// A start time of 0 skips the reload clips entirely, through the check below.
		long lastReload = ReloadingHandler.INSTANCE.getLastStartReloadTime(mainHand);
		// All three conditions must hold. When shouldHandleAnimation is false, the reload parts
		// are also left out of the reset at the end, matching the fact that they were not animated
		// on this call.
		if (Clients.shouldHandleAnimation && lastReload != 0 && firstPerson) {
			// bulletLeft picks the clip. With 5 rounds left, justChangeMag plays (length 2.2, no
			// slide track). With 0, fullReload plays (length 3.12, slide pushed to z 35 between
			// 2.28 and 2.68).
			AnimationDefinition animationDefinition = bulletLeft > 0 ? justChangeMag : fullReload;
			// Runs after the shoot clip, so where both clips set root or slide, this later call is
			// applied last.
			FrameAnimation.animate(this, animationDefinition, lastReload, 0L, 1f, FrameAnimation.DEFAULT_DIRECTION);
		}

		// The buffer source is fetched from the client on every call rather than passed in. Every
		// gun part drawn below writes to it through the single consumer created next.
		MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
		// One consumer for the RenderType built from texture serves every gun part, so all of them
		// read from that one texture sheet.
		VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110452_(texture));

		// Applies root's pose, including any clip offsets set above, to poseStack once. This
		// method never pops it, so the arms, additionalTask and renderAll below all work with the
		// shifted stack.
		root.translateAndRotate(poseStack);

		// body and the parts after it are drawn through their own render calls; root itself is
		// never drawn this way, only its transform is applied.
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

		// The check for null comes first, so a null context shows the muzzle without reading any
		// flag.
		if (context == null || !context.occupiedMuzzle)
			muzzle.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

		// barrel, and below it slide and IS, are drawn on every call with no flag check.
		barrel.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

		// Exactly one magazine part is drawn per call. occupiedMag is cleared as soon as it is
		// read, so the flag holds for a single render. Whatever sets it must set it again before
		// each call to keep mag_exp showing.
		if (context != null && context.occupiedMag) {
			context.occupiedMag = false;
			// mag_exp carries the same reload track as mag, so swapping parts leaves the reload
			// motion unchanged.
			mag_exp.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		} else {
			// Reached with a null context or with occupiedMag false.
			mag.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		}

		// slide shows the shoot clip's z 35 kick and, during a full reload, fullReload's slide
		// track.
		slide.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		IS.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

		// rail has the opposite default to the muzzle: it is hidden with a null context and shown
		// only when occupiedIS is true. IS above is drawn either way.
		if (context != null && context.occupiedIS) {
			rail.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		}

		// Called on the buffer source after the last gun part and before renderArm, which receives
		// no vertex consumer from this method.
		bufferSource.m_109911_();

		// The arms appear only in first person. renderArm gets false with left_arm and true with
		// right_arm, and both reuse the pose stack that root's transform was applied to.
		if (firstPerson) {
			GunRenderer.INSTANCE.renderArm(false, left_arm, poseStack, packedLight, packedOverlay);
			GunRenderer.INSTANCE.renderArm(true, right_arm, poseStack, packedLight, packedOverlay);
		}

		// Restores the poses changed by the clips so the next call starts from the unanimated
		// state. root and slide are reset on every call because the shoot clip, which always runs,
		// has channels for both.
		root.resetPose();
		slide.resetPose();
		// mag, mag_exp and left_arm are moved only by the reload clips, which require
		// shouldHandleAnimation, so they are reset under the same flag. right_arm is reset here
		// too, though no clip names it.
		if (Clients.shouldHandleAnimation) {
			mag.resetPose();
			left_arm.resetPose();
			right_arm.resetPose();
			mag_exp.resetPose();
		}

		// Optional hook, run after poses are reset but while root's transform is still on
		// poseStack.
		if (additionalTask != null) {
			additionalTask.run();
		}

		// The attachment pass receives the same context, null included, and the same poseStack. If
		// occupiedMag was set on this call, it has already been cleared above.
		GunRenderContext.renderAll(context, poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
	}
}
