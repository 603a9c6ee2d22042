/*
 * Converts degree angles into a JOML quaternion, because rotationXYZ takes radians; rotate(90, 0,
 * 0) gives a quarter turn about x.
 */
package sheridan.gunscraft.render.utils;

import org.joml.Quaternionf;

public class Quaternions {
    /**
     * A rotation by the given degrees about x, then y, then z.
     */
    public static Quaternionf rotate(float x, float y, float z) {
        return new Quaternionf().rotationXYZ((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }
}
