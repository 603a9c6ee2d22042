/*
 * Renders gun items in every display context from a model and a TransformData kept per gun. In
 * first person the pose gets global sway, spent shells, recoil, the first-person place and an aim
 * offset adjusted by the scope; other views use the third-person place. The model draws with the
 * stack's ammo, fire mode and shot times, and is handed a callback that draws the muzzle flash.
 * The gun texture stored here is what renderArm later draws arms with.
 */
package sheridan.gunscraft.render;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

import sheridan.gunscraft.ClientGlobalWeaponTranslator;
import sheridan.gunscraft.ClientWeaponStatus;
import sheridan.gunscraft.Clients;
import sheridan.gunscraft.animation.recoil.RecoilAnimationHandler;
import sheridan.gunscraft.items.attachments.GenericAttachment;
import sheridan.gunscraft.items.attachments.util.GunRenderContext;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.model.IGunModelRenderer;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.render.bulletShell.BulletShellRenderer;
import sheridan.gunscraft.render.fx.muzzleFlash.MuzzleFlashTexture;
import sheridan.gunscraft.render.utils.Quaternions;

/**
 * Draws the guns held by the player: the renderer the game calls for a gun item in every display
 * context.
 */
public class GunRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * One shared instance, so its texture field holds the last gun drawn, whatever the context.
     */
    public static final GunRenderer INSTANCE = new GunRenderer();
    /**
     * The model of each gun that has one, made in client setup.
     */
    public static final Map<Item, IGunModelRenderer> MODELS = new HashMap<>();
    /**
     * The flash of each muzzle flash state; a state not here ("suppressed") shows none.
     */
    private static final Map<String, MuzzleFlashTexture> MUZZLE_FLASHES = Map.of(
            "normal", new MuzzleFlashTexture(new ResourceLocation("gunscraft", "textures/fx/muzzle_flash/normal.png"), 4),
            "compensator", new MuzzleFlashTexture(new ResourceLocation("gunscraft", "textures/fx/muzzle_flash/compensator.png"), 4));
    /**
     * Milliseconds a shot's flash shows.
     */
    public static final long MUZZLE_FLASH_LENGTH = 100L;
    /**
     * The texture of the gun being drawn; its arms are drawn with it.
     */
    private ResourceLocation texture;

    private GunRenderer() {
        super(null, null);
    }

    /**
     * In first person: the sway, the spent shells, the recoil, the gun's place and the aim offset
     * (the gun's own plus the fitted scope's, weighed by aimingProgress); in other views the gun's
     * third-person place. Then the model with the stack's state, the scope's after-draw in first
     * person, and the flash just after a shot. Guns without a model draw nothing of their own.
     */
    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        if (!(stack.m_41720_() instanceof GenericGun gun)) return;
        boolean firstPerson = displayContext.m_269069_();
        // Only the two left-hand contexts count as off hand; GUI, ground and every other context
        // use the main-hand status.
        boolean mainHand = displayContext != ItemDisplayContext.FIRST_PERSON_LEFT_HAND && displayContext != ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
        ClientWeaponStatus status = mainHand ? Clients.mainHandStatus : Clients.offHandStatus;
        IGunModelRenderer model = MODELS.get(gun);
        TransformData transformData = Clients.transformDataMap.get(gun);
        GenericAttachment scope = gun.getAttachment(stack, "scope");
        // Set on every gun draw, so it reflects the context of the most recent draw.
        Clients.isInFirstPersonGunView = firstPerson;
        poseStack.m_85836_();
        if (firstPerson) {
            // Sway and shells come before the model check, so they apply even to a gun with no
            // model or transform data.
            ClientGlobalWeaponTranslator.INSTANCE.handleTransform(poseStack, gun, mainHand);
            BulletShellRenderer.render(poseStack, mainHand, packedLight, packedOverlay);
        }
        if (model != null && transformData != null) {
            if (firstPerson) {
                poseStack.m_252781_(Quaternions.rotate(0, 0, 180));   // the recoil moves in the model's turned space: up is its -y
                RecoilAnimationHandler.INSTANCE.handleTransform(poseStack, transformData.recoilAnimationData.id, status.aiming, mainHand);
                // Turning back by -180 after the recoil leaves only the recoil's own move and turn
                // on the pose.
                poseStack.m_252781_(Quaternions.rotate(0, 0, -180));
                apply(poseStack, transformData.firstPersonTrans);
                // Cloned so that scope.handleAimingTrans works on a copy and nothing it does
                // reaches the stored transformData.aimingTrans.
                float[] aim = transformData.aimingTrans.clone();
                if (scope != null) scope.handleAimingTrans(gun, aim);
                // aimingProgress scales the offset: aim {0, -0.1, 0.2} at progress 0.5 moves by
                // {0, -0.05, 0.1}.
                poseStack.m_252880_(aim[0] * status.aimingProgress, aim[1] * status.aimingProgress, aim[2] * status.aimingProgress);
            } else {
                apply(poseStack, transformData.thirdPersonTrans);
            }
            // Copied after all placement but before the model draws, so the scope's after-draw
            // starts from the gun's placed pose.
            Matrix4f originalPose = new Matrix4f(poseStack.m_85850_().m_252922_());
            // Negative if lastShoot is ahead of the clock; renderMuzzleFlash then draws nothing.
            long sinceShot = System.currentTimeMillis() - status.lastShoot;
            texture = gun.textures[0];
            model.render(poseStack, texture, displayContext, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F, gun.getAmmoLeft(stack), status.lastShoot, status.lastChamber,
                    mainHand, gun.getFireMode(stack), GunRenderContext.of(stack, gun), sinceShot, gun, stack,
                    () -> renderMuzzleFlash(poseStack, gun.getMuzzleFlashState(stack), transformData, sinceShot, firstPerson), transformData);
            if (firstPerson && scope != null) {
                scope.afterFirstPersonViewGunModelRender(poseStack, originalPose, gun.getAttachmentSlots().get("scope"), mainHand, gun, stack);
            }
        }
        poseStack.m_85849_();
    }

    /**
     * Applies {translation, rotation in degrees about x, y, z, scale} to the pose.
     */
    public static void apply(PoseStack poseStack, float[][] trans) {
        // Translation first, then the turn, then the scale, so neither the turn nor the scale
        // changes where the translation lands.
        poseStack.m_252880_(trans[0][0], trans[0][1], trans[0][2]);
        poseStack.m_252781_(Quaternions.rotate(trans[1][0], trans[1][1], trans[1][2]));
        poseStack.m_85841_(trans[2][0], trans[2][1], trans[2][2]);
    }

    /**
     * The state's flash at the gun's muzzle while the shot is younger than MUZZLE_FLASH_LENGTH,
     * its frame following the shot's age.
     */
    private static void renderMuzzleFlash(PoseStack poseStack, String state, TransformData transformData, long sinceShot, boolean firstPerson) {
        MuzzleFlashTexture flash = MUZZLE_FLASHES.get(state);
        // The frame value is sinceShot / 100: 25 ms gives 0.25. At 100 ms or more, or with a shot
        // time in the future, nothing is drawn.
        if (flash == null || sinceShot < 0 || sinceShot >= MUZZLE_FLASH_LENGTH) return;
        poseStack.m_85836_();
        // The muzzle offset stays inside its own m_85836_ and m_85849_ pair, so it does not shift
        // anything drawn after the flash.
        transformData.muzzleFlashTrans.applyTrans(poseStack);
        flash.draw(sinceShot / (float) MUZZLE_FLASH_LENGTH, 1.0F, Minecraft.m_91087_().m_91269_().m_110104_(), poseStack, firstPerson);
        poseStack.m_85849_();
    }

    /**
     * The arm part drawn in its own pose with the gun's texture.
     */
    public void renderArm(boolean right, ModelPart part, PoseStack poseStack, int packedLight, int packedOverlay) {
        // Uses the game's own buffer source, not one from the caller, and draws with the texture
        // of the last gun rendered.
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        part.render(poseStack, bufferSource.m_6299_(RenderType.m_110452_(texture)), packedLight, packedOverlay);
        bufferSource.m_109911_();
    }
}
