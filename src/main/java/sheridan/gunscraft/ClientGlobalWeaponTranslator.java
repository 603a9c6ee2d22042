/*
 * Drives first-person gun motion on the client. update() takes the player, partial tick and equip
 * progress, and moves sprint blends, vertical motion and delay timers forward by wall-clock
 * seconds. handleTransform() then reads that state to stack sprint pose, walk bob, view sway, idle
 * sway, hand offset and equip drop onto the PoseStack for one hand. Sprint state, delays and idle
 * sway phase are kept apart per hand in the shared INSTANCE, and clear() rewinds it.
 */
package sheridan.gunscraft;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.items.guns.utils.BoltActionChamberHandler;
import sheridan.gunscraft.render.utils.Quaternions;

public class ClientGlobalWeaponTranslator {

    /**
     * With equipProgress 0.5 the gun drops by 1.5 on y; at 0 it stays put.
     */
    private static final float EQUIP_HEIGHT = -3.0F;

    public static ClientGlobalWeaponTranslator INSTANCE = new ClientGlobalWeaponTranslator();

    public float partialTick = 0F;

    public float equipProgress = 0F;

    /**
     * Zero means not started: the first update only stamps the time, so there is no huge first
     * time step.
     */
    private long lastTick = 0L;

    private float yInc = 0.0F, yIncO = 0.0F, ya = 0.0F, yJump = 0.0F, yao = 0.0F, xa = 0.0F;

    public float swingRy, swingRx;

    /**
     * Idle sway clock shared by both hands, so each call advances its hand by the time since the
     * previous call for either hand.
     */
    private long timer = System.currentTimeMillis();
    private boolean sprintingTransRight = false, sprintingTransLeft = false;
    private float sprintingProgressRight = 0, sprintingProgressLeft = 0;
    private float sprintingTransDelayRight = 0, sprintingTransDelayLeft = 0;

    private static final float[] pistolSprintingTrans = {0.0F, -0.06F, -0.15F};
    private static final float[] pistolSprintingRot = {-10.0F, 0.0F,0.0F};

    private static final float[] rifleSprintingTrans = {0.24F, -0.125F, 0.12F};
    private static final float[] rifleSprintingRot = {-8.6F, 20.5F, 4.4F};

    private static final float PI = 3.1415927F;

    public void disableSprintingTrans(float time) {
        this.disableSprintingTrans(time, true);
        this.disableSprintingTrans(time, false);
    }

    /**
     * Clears the hand's sprint pose and blocks it for time seconds. The main hand also resets the
     * aim memory to 0, not the -1 sentinel, so aiming before the next non-aiming update blends
     * sprint from 0.
     */
    public void disableSprintingTrans(float time, boolean mainHand) {
        if (mainHand) {
            sprintingTransRight = false;
            sprintingProgressRight = 0;
            sprintingTransDelayRight = time;
            tempSprintingProgressRight = 0;
            tempAimingProgress = 0;
        } else {
            sprintingTransLeft = false;
            sprintingProgressLeft = 0;
            sprintingTransDelayLeft = time;
        }
    }

    /**
     * Rates below are per second of wall-clock time; partialTick and equipProgress are kept for
     * handleTransform.
     */
    public void update(Player player, float partialTick, float equipProgress) {
        if (lastTick == 0L) {
            lastTick = System.currentTimeMillis();
            return;
        }
        this.partialTick = partialTick;
        this.equipProgress = equipProgress;

        float timeDis = (System.currentTimeMillis() - lastTick) * 0.001F;

        yInc = (float) (player.m_20186_() - player.f_19855_);
        ya = Mth.m_14036_(Mth.m_14179_(partialTick, yInc, yIncO) * 2, -1.5F, 1.5F);
        yJump = Mth.m_14036_(Mth.m_14179_(partialTick, ya, yao), -1.5F, 1.5F);
        yao = ya;
        yIncO = yInc;

        // Sprint pose is allowed only while sprinting and not reloading or aiming, with no
        // bolt-action chamber task pending and that ability flag unset.
        boolean shouldApplySprinting = player.m_20142_() && !ReloadingHandler.INSTANCE.isReloading() && !Clients.mainHandStatus.aiming && BoltActionChamberHandler.INSTANCE.task == null && !player.m_150110_().f_35935_;

        sprintingTransRight = shouldApplySprinting && sprintingTransDelayRight <= 0;
        sprintingTransLeft = shouldApplySprinting && sprintingTransDelayLeft <= 0;

        // Main hand eases in at 4 per second, full in 0.25 s, and out at 7 per second, about 0.14
        // s from full.
        if (sprintingTransRight) {
            sprintingProgressRight = Math.min(sprintingProgressRight + 4.0F * timeDis, 1.0F);
        } else {
            // While aiming, sprint progress is captured once (-1 means not captured) and pulled
            // toward 0 as aiming progresses, so the pose fades with the aim.
            if (Clients.mainHandStatus.aiming) {
                if (tempSprintingProgressRight == -1.0F)
                    tempSprintingProgressRight = sprintingProgressRight;
                float aimingProgress = Clients.mainHandStatus.aimingProgress;
                float progress = Mth.m_14179_(partialTick, tempAimingProgress, aimingProgress);
                sprintingProgressRight = Mth.m_14179_(progress, tempSprintingProgressRight, 0);
                tempAimingProgress = aimingProgress;
            }
            else {
                tempAimingProgress = 0;
                tempSprintingProgressRight = -1.0F;
                sprintingProgressRight = Math.max(sprintingProgressRight - 7.0F * timeDis, 0.0F);
            }
        }

        if (sprintingTransLeft) {
            sprintingProgressLeft = Math.min(sprintingProgressLeft + 4.5F * timeDis, 1.0F);
        }else {
            sprintingProgressLeft = Math.max(sprintingProgressLeft - 7.0F * timeDis, 0.0F);
        }

        // Delays count down in seconds and stop at 0, which reopens sprint pose for that hand.
        if (sprintingTransDelayRight > 0) {
            sprintingTransDelayRight = Math.max(0, sprintingTransDelayRight - timeDis);
        }

        if (sprintingTransDelayLeft > 0) {
            sprintingTransDelayLeft = Math.max(0, sprintingTransDelayLeft - timeDis);
        }
        lastTick = System.currentTimeMillis();
    }

    float walkDis, swing;
    boolean isPistol;

    /**
     * Order matters: each translate and rotate acts in the frame left by the previous ones. Skips
     * unless the local player is the camera entity.
     */
    public void handleTransform(PoseStack poseStack, IGenericGun gun, boolean mainHand) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        if (Minecraft.m_91087_().m_91288_() != player) return;

        walkDis = player.f_19787_ - player.f_19867_;
        swing = -(player.f_19787_ + walkDis * partialTick) * PI;

        float bob = Mth.m_14179_(partialTick, player.f_36099_, player.f_36100_);

        float bobRY = Mth.m_14189_(partialTick, player.f_108587_, player.f_108585_);
        float headRY = Mth.m_14189_(partialTick, player.f_20886_, player.f_20885_);

        // A fifth of the gap between the two interpolated yaw values; swingRx does the same for
        // pitch.
        swingRy = (headRY - bobRY) * 0.2F;

        float bobRX = Mth.m_14189_(partialTick, player.f_108588_, player.f_108586_);
        float headRX = Mth.m_14189_(partialTick, player.f_19860_, player.m_146909_());
        swingRx = (headRX - bobRX) * 0.2F;

        float sprintingFactor = player.m_20142_() ? 1.3F : 1.0F;

        // aimingProgress 0 gives 1 after the cap, 0.5 gives 0.65, and 1 gives 0.15.
        float aimingFactor = Clients.mainHandStatus.aiming ? Math.min(1.0F, 1 - Clients.mainHandStatus.aimingProgress + 0.15F) : 1.0F;

        float scaleFactor = aimingFactor * 0.5F;

        // Two-handed guns past half sprint sway more: progress 1 multiplies the scale by 1.5.
        if (!gun.canHoldInOneHand()) {
            if (sprintingProgressRight > 0.5F) {
                scaleFactor *= (sprintingProgressRight - 0.5F + 1.0F);
            }
        }

        isPistol = gun.isPistol() || gun.canHoldInOneHand();

        float rx = gun.isPistol() ? 21.0F : 15.0F;
        float mx = gun.isPistol() ? 0.75F : 0.5F;

        // Nonzero equip progress keeps resetting this hand's sprint pose and its 1 s delay, so the
        // pose stays off while switching and for a second after.
        if (mainHand) {
            if (this.equipProgress != 0) {
                this.disableSprintingTrans(1, true);
            }
            if (sprintingProgressRight > 0) {
                applySprintingTrans(sprintingProgressRight, poseStack, gun);
            }
        } else {
            if (this.equipProgress != 0) {
                this.disableSprintingTrans(1, false);
            }
            if (sprintingProgressLeft > 0) {
                applySprintingTrans(sprintingProgressLeft, poseStack, gun);
            }
        }

        //主要挥动
        poseStack.m_252781_(Quaternions.rotate(
                -(Math.abs(Mth.m_14089_(swing - 0.07225663F) * bob) * rx) * scaleFactor,
                -(Mth.m_14031_(swing) * bob * scaleFactor)  * 10.0F,
                -swingRy * scaleFactor));

        poseStack.m_252880_(0, -0.52F, -0.72F + (isPistol ? 0 : bob) * scaleFactor);


        handleRandomMove(mainHand, poseStack, scaleFactor);

        poseStack.m_252781_(Quaternions.rotate(
                Mth.m_14036_(swingRx * scaleFactor - ya * scaleFactor, -2F, 2F),
                Mth.m_14036_(swingRy * scaleFactor, -2F, 2F),
                Mth.m_14036_(xa * scaleFactor, -2.5F, 2.5F)));


        // Applied after the rotations above, so both hands pivot about the same point before
        // moving to their side.
        if (mainHand) {
            poseStack.m_252880_(0.56F, 0, 0);
        } else {
            poseStack.m_252880_(-0.56F, 0, 0);
        }

        //挥动的旋转翻转效果
        poseStack.m_252781_(Quaternions.rotate(0, 0, -(Mth.m_14031_(swing) * bob * scaleFactor) * 10));

        //物品切换时的上下移动
        poseStack.m_252880_(0, EQUIP_HEIGHT * equipProgress - yJump * 0.01F, 0);

        //左右移动
        poseStack.m_252880_(
                Mth.m_14031_(swing - 0.07225663F) * bob * 0.12F * scaleFactor,
                Math.abs(Mth.m_14089_(swing) * bob) * mx * scaleFactor * sprintingFactor,
                0);

    }


    /**
     * Idle sway phases per hand, advanced by elapsed seconds and wrapped to 0 at 2π, giving about
     * a 6.28 s cycle.
     */
    private float randomProgressMain = 0, randomProgressOff = 0;

    // Slow idle sway, advanced separately for each hand
    private void handleRandomMove(boolean mainHand, PoseStack poseStack, float scaleFactor) {
        long now = System.currentTimeMillis();
        float timeDis = (now - timer) * 0.001F;
        float progress = mainHand ? randomProgressMain : randomProgressOff;
        // The PI/2 offset puts pitch a quarter cycle away from yaw and roll; the off hand mirrors
        // yaw.
        float pitch = Mth.m_14031_(progress + PI / 2) * 0.6F;
        float yaw = Mth.m_14031_(progress) * 0.6F;
        float roll = Mth.m_14031_(progress) * 0.6F;
        if (!mainHand) yaw *= -1;
        poseStack.m_252781_(Quaternions.rotate(pitch * scaleFactor, yaw * scaleFactor, roll * scaleFactor));
        if (mainHand) {
            randomProgressMain += timeDis;
        } else {
            randomProgressOff += timeDis;
        }
        if (mainHand) {
            if (randomProgressMain >= PI * 2) randomProgressMain = 0;
        } else {
            if (randomProgressOff >= PI * 2) randomProgressOff = 0;
        }
        this.timer = now;
    }

    /**
     * Blends offset and rotation from zero toward the pistol or rifle target arrays by an eased,
     * squared amount.
     */
    private void applySprintingTrans(float sprintingProgress, PoseStack poseStack, IGenericGun gun) {

        boolean pistolTrans = gun.isPistol() || gun.canHoldInOneHand();

        float[] rotate = pistolTrans ? pistolSprintingRot : rifleSprintingRot;
        float[] trans = pistolTrans ? pistolSprintingTrans : rifleSprintingTrans;

        float progress = Mth.m_14031_(sprintingProgress * PI * 0.5F);

        progress *= progress;

        poseStack.m_252880_(Mth.m_14179_(progress, 0, trans[0]), Mth.m_14179_(progress, 0, trans[1]), Mth.m_14179_(progress, 0, trans[2]));
        poseStack.m_252781_(Quaternions.rotate(Mth.m_14179_(progress, 0, rotate[0]), Mth.m_14179_(progress, 0, rotate[1]), Mth.m_14179_(progress, 0, rotate[2])));
    }

    /**
     * Main-hand aim memory: -1 in tempSprintingProgressRight means nothing is captured, and
     * tempAimingProgress holds the last aimingProgress.
     */
    private float tempAimingProgress = 0, tempSprintingProgressRight = 0;

    /**
     * disableSprintingTrans(0) zeroes both hands with no delay, and lastTick 0 makes the next
     * update only restart the clock.
     */
    public void clear() {
        lastTick = 0L;
        sprintingProgressRight = 0;
        sprintingTransRight = false;
        disableSprintingTrans(0);
    }
}
