/*
 * Mixin into GameRenderer with two jobs. After each tick it copies the renderer's three zoom
 * fields into Clients. While the player is aiming in first-person gun view, it tilts the hand pose
 * stack in a 100 ms shake after a shot. The shake keeps its state in three fields that persist
 * across frames.
 */
package sheridan.gunscraft.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.render.utils.Quaternions;

@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {
    //带后摇的后坐力
    private int tempIndex = 2;
    /**
     * True between shakes, false while one is running.
     */
    private boolean finished = true;
    /**
     * Start time in milliseconds of the current shake, where 0 means none has been recorded yet.
     */
    private long lastHandle = 0;

    @Accessor(value = "f_109077_")
    abstract float getZoom();

    @Accessor(value = "f_109078_")
    abstract float getZoomX();

    @Accessor(value = "f_109079_")
    abstract float getZoomY();

    /**
     * Runs at the end of the tick method, so Clients sees zoom values from the tick just finished.
     */
    @Inject(at = @At("TAIL"), method = "m_109148_")
    private void onTick(CallbackInfo ci) {
        Clients.zoom = getZoom();
        Clients.zoomX = getZoomX();
        Clients.zoomY = getZoomY();
    }

    @OnlyIn(Dist.CLIENT)
    @Inject(at = @At(value = "HEAD" ),method = "m_109138_",cancellable = true)
    private void resetViewBobbingRenderingHand(PoseStack poseStackIn, float partialTicks, CallbackInfo ci) {
        if (Clients.isInFirstPersonGunView) {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player == null){
                return;
            }
            if(Clients.mainHandStatus.aiming){
                handleShake(poseStackIn);
            }
        }
    }

    private void handleShake(PoseStack poseStackIn) {
        if (Clients.mainHandStatus.aiming){
                long lastShoot = Clients.mainHandStatus.lastShoot;
                long timeDis;
                // During a shake, elapsed time counts from when the shake began, not from the
                // latest shot, so a shot fired mid-shake does not stretch it.
                if (!finished){
                    if (lastHandle == 0){
                        lastHandle = lastShoot;
                    }
                    timeDis = System.currentTimeMillis() - lastHandle;
                }
                else {
                    timeDis = System.currentTimeMillis() - lastShoot;
                }
                if (timeDis <100) {

                    if(finished){
                        finished = false;
                        lastHandle = System.currentTimeMillis();
                    }
                    float progress = timeDis/100f;
                    if (tempIndex == 2){//刚开始
                        tempIndex = Math.random() > 0.5? 1: -1;
                    }
                    // sin(progress * PI) climbs from 0, peaks at 50 ms and falls back to 0. At 50
                    // ms, rz is ±0.9 times the scale, rx is 0.45 times the scale and always
                    // positive, and ry is ±0.27 times the scale.
                    float rz = (float) Math.sin( progress*Math.PI)*tempIndex*0.9f * Clients.cameraRecoilShakeAnimationScale;
                    float rx = Math.abs(rz * 0.5f);
                    float ry = rz * 0.3f;
                    poseStackIn.m_252781_(Quaternions.rotate(rx , ry ,rz));
                }
                else {
                    // Resetting here makes the next shot pick a fresh random direction.
                    tempIndex = 2;
                    finished = true;
                }
        }
    }
}
