/*
 * Holds one gun's drawing data. The recoil animation and shell flight come in through the
 * constructor. The placement and muzzle flash are set afterwards with setModelTrans, which returns
 * the same object so the calls can be chained.
 */
package sheridan.gunscraft.render;

import sheridan.gunscraft.animation.recoil.RecoilAnimationHandler;
import sheridan.gunscraft.render.fx.muzzleFlash.MuzzleFlashTrans;

/**
 * How a gun is placed when drawn, and how its spent shells fly.
 */
public class TransformData {
    /**
     * RenderSetup hands the same map entry to every gun of one bullet type, so changing a field of
     * this object changes it for all of those guns.
     */
    public RecoilAnimationHandler.RecoilAnimationData recoilAnimationData;
    public BulletShellAniData bulletShellAniData;
    /**
     * Each is {translation in blocks, rotation in degrees about x, y, z, scale}, applied to the
     * hand's pose before the model is drawn. Null for a gun without a model.
     */
    public float[][] firstPersonTrans;
    public float[][] thirdPersonTrans;
    /**
     * Where full aim moves the model, in its own blocks; the fitted scope adds its offset to it.
     */
    public float[] aimingTrans;
    /**
     * The flash's place in the model's root space.
     */
    public MuzzleFlashTrans muzzleFlashTrans;

    public TransformData(RecoilAnimationHandler.RecoilAnimationData recoilAnimationData, BulletShellAniData bulletShellAniData) {
        this.recoilAnimationData = recoilAnimationData;
        this.bulletShellAniData = bulletShellAniData;
    }

    /**
     * Sets all four fields together and keeps the given arrays themselves, so later changes to
     * those arrays show through here.
     */
    public TransformData setModelTrans(float[][] firstPersonTrans, float[][] thirdPersonTrans, float[] aimingTrans, MuzzleFlashTrans muzzleFlashTrans) {
        this.firstPersonTrans = firstPersonTrans;
        this.thirdPersonTrans = thirdPersonTrans;
        this.aimingTrans = aimingTrans;
        this.muzzleFlashTrans = muzzleFlashTrans;
        return this;
    }

    /**
     * Speeds in blocks (rotation in degrees) per second, drop in blocks per second squared, random
     * the share by which each shell's speeds may differ, length the shell's life in milliseconds.
     */
    public static class BulletShellAniData {
        public float xSpeed;
        public float ySpeed;
        public float zSpeed;
        public float rSpeed;
        public float drop;
        public float random;
        /**
         * Compared against differences of System.currentTimeMillis in BulletShellRenderer.render.
         */
        public int length;

        public BulletShellAniData(float xSpeed, float ySpeed, float zSpeed, float rSpeed, float drop, float random, int length) {
            this.xSpeed = xSpeed;
            this.ySpeed = ySpeed;
            this.zSpeed = zSpeed;
            this.rSpeed = rSpeed;
            this.drop = drop;
            this.random = random;
            this.length = length;
        }
    }
}
