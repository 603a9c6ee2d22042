/*
 * Samples one channel of a keyframe clip and writes the result into a model part. sample finds the
 * keyframe span around the given time and blends across it, either linearly or by Catmull-Rom
 * using the neighbouring keyframes. Targets.apply then adds the result to the part's position or
 * rotation.
 */
package sheridan.gunscraft.animation.keyFrame.copyAniamtion;

import org.joml.Vector3f;

import sheridan.gunscraft.model.modelPartCopy.ModelPart;

/**
 * Keyframes, in ascending time, for one property of a part.
 */
public record AnimationChannel(Targets target, Keyframe... keyframes) {

    public enum Targets {
        POSITION, ROTATION;

        /**
         * Adds to the part's current pose, so channels and clips on one part add up.
         */
        public void apply(ModelPart part, Vector3f value) {
            // Values from successive calls accumulate on the part unless its pose is reset in
            // between.
            if (this == POSITION) {
                part.x += value.x;
                part.y += value.y;
                part.z += value.z;
            } else {
                part.xRot += value.x;
                part.yRot += value.y;
                part.zRot += value.z;
            }
        }
    }

    public enum Interpolations {
        LINEAR, CATMULLROM
    }

    /**
     * The value at the time in seconds, into dest. Before the first keyframe it holds the first
     * value, after the last the last; between two keyframes the earlier one's interpolation runs.
     */
    public Vector3f sample(float seconds, Vector3f dest) {
        int i = 0;
        while (i + 1 < keyframes.length && keyframes[i + 1].timestamp() <= seconds) i++;
        // At the last keyframe next equals i, so t is 0 and the last value is held.
        int next = Math.min(i + 1, keyframes.length - 1);
        Keyframe from = keyframes[i];
        Keyframe to = keyframes[next];
        // Example: from at 0.5 and to at 1, with seconds 0.7, gives t = 0.4. The clamp keeps t at
        // 0 for times before the first keyframe.
        float t = next == i ? 0.0F : Math.max(0.0F, Math.min(1.0F, (seconds - from.timestamp()) / (to.timestamp() - from.timestamp())));
        if (from.interpolation() == Interpolations.LINEAR) {
            return from.target().lerp(to.target(), t, dest);
        }
        // At either end of the array the missing neighbour is replaced by the end keyframe itself,
        // so the spline still gets four points.
        Vector3f p0 = keyframes[Math.max(0, i - 1)].target();
        Vector3f p1 = from.target();
        Vector3f p2 = to.target();
        Vector3f p3 = keyframes[Math.min(keyframes.length - 1, next + 1)].target();
        return dest.set(catmullRom(t, p0.x, p1.x, p2.x, p3.x), catmullRom(t, p0.y, p1.y, p2.y, p3.y), catmullRom(t, p0.z, p1.z, p2.z, p3.z));
    }

    /**
     * The Catmull-Rom spline between p1 and p2 at t in 0..1, shaped by p0 before and p3 after.
     */
    private static float catmullRom(float t, float p0, float p1, float p2, float p3) {
        // At t = 0 this gives p1 and at t = 1 it gives p2, so the curve passes through both
        // keyframes it spans.
        return 0.5F * (2.0F * p1 + (p2 - p0) * t + (2.0F * p0 - 5.0F * p1 + 4.0F * p2 - p3) * t * t + (3.0F * p1 - p0 - 3.0F * p2 + p3) * t * t * t);
    }
}
