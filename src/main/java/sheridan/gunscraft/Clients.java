/*
 * Keeps the client's static weapon state: one ClientWeaponStatus per hand, spread values, view and
 * zoom values, and transform data per item. Attachment readers go through getAttachmentStatus,
 * which refreshes a shared status object from the local player's stack on every call. The object
 * handed back is therefore the same one the next call overwrites. The spread-factor getters and
 * the scope overlay check read only the main hand.
 */
package sheridan.gunscraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.animation.keyFrame.FrameAnimation;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.render.TransformData;

/**
 * The client's own state: both hands, the bullet spread, the view and the transform data of the
 * guns.
 */
@OnlyIn(Dist.CLIENT)
public class Clients {
    /**
     * Long-lived shared objects: getAttachmentStatus and ClientFrameEvents change them in place
     * rather than replacing them.
     */
    public static ClientWeaponStatus mainHandStatus = new ClientWeaponStatus();
    public static ClientWeaponStatus offHandStatus = new ClientWeaponStatus();

    public static float bulletSpread = 0;
    public static float minBulletSpread = 0;
    public static float maxBulletSpread = 0;
    public static int clientPlayerId = -1;
    public static int equipDuration = 0;
    public static int headshotFeedBackDelay = 0;
    public static boolean shouldHandleAnimation = false;
    public static boolean isInFirstPersonGunView = false;
    public static float cameraRecoilShakeAnimationScale = 1f;
    public static int armPose = 0;
    public static int vendingMachineAssetChange = 0;
    public static float zoom = 1f;
    public static float zoomX = 0f;
    public static float zoomY = 0f;
    public static float debugX = 0f;
    public static float debugY = 0f;
    public static float debugZ = 0f;
    public static Map<Item, TransformData> transformDataMap = new HashMap<>();

    /**
     * That hand's status, its attachments read afresh from the stack the local player holds there.
     */
    public static ClientWeaponStatus getAttachmentStatus(boolean mainHand) {
        ClientWeaponStatus status = mainHand ? mainHandStatus : offHandStatus;
        status.update(heldStack(mainHand));
        return status;
    }

    public static void addSpread(float spread) {
        // No clamping happens here. bulletSpread simply grows by the amount given, and a negative
        // amount shrinks it.
        bulletSpread += spread;
    }

    private static ItemStack heldStack(boolean mainHand) {
        Player player = Minecraft.m_91087_().f_91074_;
        // With no local player the empty stack is returned, so the callers' instanceof checks fail
        // and they take their no-gun branch.
        return player == null ? ItemStack.f_41583_ : mainHand ? player.m_21205_() : player.m_21206_();
    }

    /**
     * The held gun's factor for spread while moving; 1 with no gun in hand.
     */
    public static float getSpreadMoveFactor() {
        ItemStack stack = heldStack(true);
        return stack.m_41720_() instanceof IGenericGun gun ? gun.getMoveSpreadFactor(stack) : 1f;
    }

    /**
     * Same lookup as getSpreadMoveFactor, but asks the gun for its sprinting factor; 1 with no
     * gun.
     */
    public static float getSprintingMoveFactor() {
        ItemStack stack = heldStack(true);
        return stack.m_41720_() instanceof IGenericGun gun ? gun.getSprintingSpreadFactor(stack) : 1f;
    }

    /**
     * Once aiming has gone far enough that a scope's view shows.
     */
    public static boolean shouldRenderScopeOverlay() {
        // Reads the main hand only, and uses the progress ClientFrameEvents advances each frame.
        // With aiming on, progress 0.8 gives true and exactly 0.75 gives false.
        return mainHandStatus.aiming && mainHandStatus.aimingProgress > 0.75f;
    }

    /**
     * The gun's reload sound, played as the reload task starts.
     */
    public static List<FrameAnimation.SoundPoint> getClientReloadSoundList(Item item, boolean isFullReload) {
        // isFullReload is not read, so both reload kinds give the same result. A GenericGun gets a
        // one-element list with normalReloadSound at tick 0; any other item gets an empty list.
        return item instanceof GenericGun gun ? List.of(new FrameAnimation.SoundPoint(0, gun.normalReloadSound)) : List.of();
    }
}
