/*
 * Holds a translation, scale and rotation for a muzzle flash and applies them to a pose stack. The
 * chainable setters store the given arrays themselves, so later changes to those arrays show up
 * here.
 */
package sheridan.gunscraft.render.fx.muzzleFlash;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.render.utils.Quaternions;

@OnlyIn(Dist.CLIENT)
public class MuzzleFlashTrans {

    public float[] translate;
    public float[] scale;
    public float[] rotate;

    public MuzzleFlashTrans() {
        this.translate = new float[]{0, 0, 0};
        this.scale = new float[]{1, 1, 1};
        this.rotate = new float[]{0, 0, 0};
    }

    public MuzzleFlashTrans setTranslate(float[] translate) {
        this.translate = translate;
        return this;
    }

    public MuzzleFlashTrans setScale(float[] scale) {
        this.scale = scale;
        return this;
    }

    public MuzzleFlashTrans setMulPose(float[] rotate) {
        this.rotate = rotate;
        return this;
    }

    /**
     * The translation goes in first, then the scale, then the rotation built by Quaternions.rotate
     * from degrees; each translate axis is offset by the matching Clients debug value times 10.
     */
    public void applyTrans(PoseStack stack) {
        stack.m_252880_(translate[0] + Clients.debugX * 10, translate[1] + Clients.debugY * 10, translate[2] + Clients.debugZ * 10);
        stack.m_85841_(scale[0], scale[1], scale[2]);
        stack.m_252781_(Quaternions.rotate(rotate[0], rotate[1], rotate[2]));
    }

}
