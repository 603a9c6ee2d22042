/*
 * Builds keyframe vectors in the units parts use: rotations converted from degrees to radians, and
 * positions with y flipped. Example: degreeVec(180, 0, 0) gives about (3.1416, 0, 0).
 */
package sheridan.gunscraft.animation.keyFrame.copyAniamtion;

import org.joml.Vector3f;

public class KeyframeAnimations {

    /**
     * Degrees in, radians out.
     */
    public static Vector3f degreeVec(float x, float y, float z) {
        return new Vector3f(x, y, z).mul((float) (Math.PI / 180.0));
    }

    /**
     * An offset in 1/16 block given with y up; parts take y down, so y is flipped.
     */
    public static Vector3f posVec(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }
}
