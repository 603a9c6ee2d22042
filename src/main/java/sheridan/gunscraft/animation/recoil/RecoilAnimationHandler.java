/*
 * Simulates a spring-like recoil motion for the first-person weapon model, with one independent
 * state per hand. Each shot adds impulses to the velocities of five values: up, back, rotate and
 * two random sway axes. update, called repeatedly, advances them by the wall-clock time since its
 * last call, and handleTransform turns the current values into a translation and rotation on the
 * PoseStack. INSTANCE stays null until init runs. A state resets once data.length milliseconds
 * pass after the last shot, or when a different data id is rendered.
 */
package sheridan.gunscraft.animation.recoil;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.ClientWeaponStatus;
import sheridan.gunscraft.Clients;
import sheridan.gunscraft.render.utils.Quaternions;

@OnlyIn(Dist.CLIENT)
public class RecoilAnimationHandler {

    /**
     * Null until init is called, so any static access before that fails.
     */
    public static RecoilAnimationHandler INSTANCE;
    /**
     * Converts elapsed milliseconds into simulation time; for example, 50 ms between updates gives
     * a delta of 8.5.
     */
    public static final float TIME_FACTOR = 0.17F;

    public static void init() {
        INSTANCE = new RecoilAnimationHandler();
    }

    private final RecoilAnimationState mainHandState;
    private final RecoilAnimationState offHandState;

    public RecoilAnimationHandler() {
        mainHandState = new RecoilAnimationState(true);
        offHandState = new RecoilAnimationState(false);
    }

    public void handleTransform(PoseStack stack, int id, boolean aiming, boolean mainHand) {
        RecoilAnimationState state = mainHand ? mainHandState : offHandState;
        state.applyTransform(stack, id, aiming,mainHand);
    }

    /**
     * With disable true the hand stays disabled until its next onShoot; with false it stays
     * enabled but with all motion zeroed and no data, so nothing is drawn or advanced anyway.
     */
    public void clear(boolean mainHand, boolean disable) {
        RecoilAnimationState state = mainHand ? mainHandState : offHandState;
        state.clear(disable);
    }

    /**
     * clear for both hand
     */
    public void clearAll(boolean disable) {
        clear(true, disable);
        clear(false, disable);
    }

    public boolean isEnable(boolean mainHand) {
        return mainHand ? mainHandState.isEnable() : offHandState.isEnable();
    }

    public void onShoot(RecoilAnimationData data, boolean mainHand,int randomDirectionX,int randomDirectionY) {
        RecoilAnimationState state = mainHand ? mainHandState : offHandState;
        state.onShoot(data,randomDirectionX,randomDirectionY);
    }

    /**
     * -1 means no update has happened yet, so the first call only records the time instead of
     * stepping by the whole epoch.
     */
    long lastTick = -1;

    public void update() {
        if (lastTick != -1) {
            float delta = (System.currentTimeMillis() - lastTick) * TIME_FACTOR;
            mainHandState.update(delta);
            // The delta is recomputed here, so the off hand may step by a few more milliseconds
            // than the main hand.
            delta = (System.currentTimeMillis() - lastTick) * TIME_FACTOR;
            offHandState.update(delta);
        }
        lastTick = System.currentTimeMillis();
    }

    /**
     * Holds per-weapon recoil parameters: impulses, spring stiffness (the Desc fields), lifetime
     * in milliseconds, aiming scales and pivot offsets. The constructor never sets rotateCenter or
     * rotateCenterY, so they stay 0 unless assigned afterwards.
     */
    public static class RecoilAnimationData {
        public float up;
        public float upDesc;
        public float back;
        public float backDesc;
        public float rotate;
        public float rotateDesc;
        public long length;
        public float aimingScaleUp;
        public float aimingBackScale;
        public float aimingRotateScale;
        public float rotateCenter;
        public float rotateCenterY;
        public float randomX;
        public float randomY;

        /**
         * Taken from a static counter shared by all instances, so each instance gets a distinct
         * id; applyTransform compares it to detect a weapon other than the one last fired.
         */
        public final int id;
        private static int tempId = 0;

        private static int getId(){
            return tempId++;
        }

        public RecoilAnimationData(float up, float upDesc, float back, float backDesc, float rotate, float rotateDesc, long length,
                                   float aimingScaleUp, float aimingBackScale, float aimingRotateScale, float randomX, float randomY) {
            this.up = up;
            this.upDesc = upDesc;
            this.back = back;
            this.backDesc = backDesc;
            this.rotate = rotate;
            this.rotateDesc = rotateDesc;
            this.length = length;
            this.aimingScaleUp = aimingScaleUp;
            this.aimingBackScale = aimingBackScale;
            this.aimingRotateScale = aimingRotateScale;
            this.randomX = randomX;
            this.randomY = randomY;
            this.id = getId();
        }
    }

    public static class RecoilAnimationState {

        /**
         * These factors shrink the stored values before use, so an up value of 10 becomes a 1.75
         * translation at scale 1.
         */
        public static final float UP_FACTOR = 0.175F;
        public static final float BACK_FACTOR = 0.175F;
        public static final float ROTATE_FACTOR = 0.175F;

        private long startTime;
        private boolean enable;
        private final boolean mainHand;

        private RecoilAnimationData data;

        private float up;
        private float upSpeed;

        private float back;
        private float backSpeed;

        private float rotate;
        private float rotateSpeed;

        private float randomX;
        private float randomXSpeed;

        private float randomY;
        private float randomYSpeed;

        public void applyTransform(PoseStack stack, int id, boolean aiming, boolean mainHand) {
            // Before the first shot, or after any clear, there is nothing to draw.
            if(data == null){
                return;
            }
            // A mismatched id resets and disables the state, so a swapped weapon does not inherit
            // the previous weapon's motion.
            if (id != data.id) {
                clear(true);
                return;
            }
            if (enable) {
                try {
                float upFactorScale = 1.0F;
                float backFactorScale = 1.0F;
                float rotateFactorScale = 1.0F;
                // Each attachment receives the previous [up, back, rotate] result and returns a
                // new one, so their effects chain in list order, starting from 1s.
                List<ClientWeaponStatus.AttachmentEntry> entries = Clients.getAttachmentStatus(mainHand).getByTypes("muzzle","grip","stock");
                if (entries != null && !entries.isEmpty()) {
                    float[] args = new float[]{1, 1, 1};
                    for (ClientWeaponStatus.AttachmentEntry entry : entries) {
                        if (entry.attachment != null) {
                            args = entry.attachment.onComputeRecoilAniScale(args);
                        }
                    }
                    upFactorScale = args[0];
                    backFactorScale = args[1];
                    rotateFactorScale = args[2];
                }
                // Aiming progress is always read from the main-hand status, even when the off hand
                // is being transformed.
                float aimingProgress = Clients.mainHandStatus.aimingProgress;
                if (aiming || aimingProgress > 0) {
                    // While aiming, or while aimingProgress is above 0, each scale is replaced by
                    // Mth.m_14179_ of aimingProgress, the current scale and the matching aiming
                    // scale from the data.
                    upFactorScale = Mth.m_14179_(aimingProgress, upFactorScale, data.aimingScaleUp);
                    backFactorScale = Mth.m_14179_(aimingProgress, backFactorScale, data.aimingBackScale);
                    rotateFactorScale = Mth.m_14179_(aimingProgress, rotateFactorScale, data.aimingRotateScale);
                }
                Player player = Minecraft.m_91087_().f_91074_;
                if (player != null && player.m_6047_()) {
                    // Lowers the rotation scale by 0.08 with a floor of 0.2; for example, 1.0
                    // becomes 0.92 and 0.25 becomes 0.2.
                    rotateFactorScale = Math.max(0.2F, rotateFactorScale - 0.08F);
                }
                // For example, rotate 10, randomY 2 and scale 1 give (12) × 0.175 = 2.1 degrees.
                float rotateAngle = (rotate + randomY) * rotateFactorScale * ROTATE_FACTOR;
                float rotateRadians = (float) Math.toRadians(rotateAngle);
                float randomAngle = randomX * rotateFactorScale * ROTATE_FACTOR;
                float randomRadians = (float) Math.toRadians(randomAngle);
                float sinRotate = (float) Math.sin(rotateRadians);
                // cosFactor is 0 when both angles are 0 and grows as either angle grows; together
                // with sinRotate it moves the model in step with the rotation through rotateCenter
                // and rotateCenterY. When both centers are 0, only the up and back terms remain.
                float cosFactor = (float) (2 - Math.cos(rotateRadians) - Math.cos(randomRadians));

                // damp the movement when recoil swings back past the rest position
                float backRec = back < 0 ? 0.25F : 1;
                float upRec = up < 0 ? 0.27F : 1;

                // x comes only from the sideways sway, y falls as up rises, and z moves the model
                // back.
                stack.m_85837_(
                        -data.rotateCenter * Math.sin(randomRadians),
                        -up * UP_FACTOR * upFactorScale * upRec - data.rotateCenter * sinRotate + data.rotateCenterY * cosFactor,
                        back * BACK_FACTOR * backFactorScale * backRec + data.rotateCenter * cosFactor - data.rotateCenterY * sinRotate);
                // Pitch is negated and sway becomes the second angle, using the same scaled angles
                // as the translation above.
                stack.m_252781_(Quaternions.rotate(-rotateAngle, randomAngle, 0.0F));
            }catch (Exception e){

                }

            }
        }

        public void onShoot(RecoilAnimationData data,int randomDirectionX,int randomDirectionY) {
            // Null data resets the state and disables it.
            if (data != null) {
                float randomFactorScale1 = 1.0F;
                float randomFactorScale2 = 1.0F;
                // Only muzzle and grip attachments apply here; the first slot scales the randomY
                // impulse and the second the randomX impulse.
                List<ClientWeaponStatus.AttachmentEntry> entries = Clients.getAttachmentStatus(mainHand).getByTypes("muzzle","grip");
                if (entries != null && !entries.isEmpty()) {
                    float[] args = new float[]{1, 1};
                    for (ClientWeaponStatus.AttachmentEntry entry : entries) {
                        if (entry.attachment != null) {
                            args = entry.attachment.onSetRecoilAniRandomScale(args);
                        }
                    }
                    randomFactorScale1 = args[0];
                    randomFactorScale2 = args[1];
                }
                Player player = Minecraft.m_91087_().f_91074_;
                if (player != null && player.m_6047_()) {
                    // Same reduction as in applyTransform, but by 0.1 with a floor of 0.2.
                    randomFactorScale1 = Math.max(0.2f, randomFactorScale1 - 0.1F);
                    randomFactorScale2 = Math.max(0.2f, randomFactorScale2 - 0.1F);
                }
                // Impulses go into velocities rather than positions, so rapid shots stack their
                // motion.
                this.upSpeed += data.up;
                this.backSpeed += data.back;
                this.rotateSpeed += data.rotate;
                this.data = data;
                // The lifetime restarts at every shot, so update measures data.length from the
                // latest shot.
                this.startTime = System.currentTimeMillis();
                this.enable = true;
                // For example, data.randomY 3, direction -1 and scale 0.9 add -2.7 to
                // randomYSpeed.
                this.randomYSpeed += data.randomY * randomDirectionY * randomFactorScale1;
                this.randomXSpeed += data.randomX * randomDirectionX * randomFactorScale2;
            } else {
                clear(true);
            }
        }

        public RecoilAnimationState(boolean mainHand) {
            this.mainHand = mainHand;
        }

        public boolean isMainHand() {
            return mainHand;
        }

        public boolean isEnable() {
            return enable;
        }

        public void clear(boolean disable) {
            upSpeed = 0.0F;
            up = 0.0F;
            backSpeed = 0.0F;
            back = 0.0F;
            rotateSpeed = 0.0F;
            rotate = 0.0F;
            randomXSpeed = 0.0F;
            randomX = 0.0F;
            randomYSpeed = 0.0F;
            randomY = 0.0F;
            data = null;
            enable = !disable;
        }

        /**
         * Both the speed and the value must be within 0.0001 of zero before an axis snaps to rest.
         */
        private boolean shouldClear(float speed, float val) {
            return Math.abs(speed) <= 0.0001 && Math.abs(val) <= 0.0001;
        }

        public void update(float delta) {
            if (enable && data != null) {

                // This acts as friction per step; delta 8.5 gives 0.15, and any delta of 10 or
                // more gives 0, which stops every velocity in this step.
                float rate = (float) Math.max(1 - 0.1 * delta, 0f);
                // The spring pull is applied first, then damping, then the position moves by the
                // new speed.
                upSpeed -= up * data.upDesc * delta;
                upSpeed *= rate;
                up += upSpeed * delta;
                if(shouldClear(upSpeed,up)){
                    up = 0;
                    upSpeed = 0;
                }

                // Unlike up and rotate, back moves its position by the old speed before the spring
                // and damping act.
                back += backSpeed * delta;
                backSpeed -= back * data.backDesc * delta;
                backSpeed *= rate;
                if(shouldClear(backSpeed,back)){
                    back = 0;
                    backSpeed = 0;
                }

                rotateSpeed -= rotate * data.rotateDesc * delta;
                rotateSpeed *= rate;
                rotate += rotateSpeed * delta;

                if(shouldClear(rotateSpeed,rotate)){
                    rotate = 0;
                    rotateSpeed = 0;
                }

                // random sway decays in both speed and offset
                float randomRate = (float) Math.max(1 - 0.08 * delta, 0f);
                // For example, delta 8.5 gives randomRate 0.32, so both the sway speed and the
                // offset keep 32 percent per step.
                randomX += randomXSpeed * delta;
                randomXSpeed *= randomRate;
                randomX *= randomRate;
                if(shouldClear(randomXSpeed,randomX)){
                    randomX = 0;
                    randomXSpeed = 0;
                }
                randomY += randomYSpeed * delta;
                randomYSpeed *= randomRate;
                randomY *= randomRate;
                if(shouldClear(randomYSpeed,randomY)){
                    randomY = 0;
                    randomYSpeed = 0;
                }

                // Once the lifetime passes, the state is reset and disabled, even if motion
                // remains.
                if (System.currentTimeMillis() - startTime > data.length) {
                    clear(true);
                }
            }
        }
    }
}
