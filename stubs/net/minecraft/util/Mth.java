// Stand-in for the game's class Mth, holding only what gunscraft calls.
package net.minecraft.util;

import java.util.function.IntPredicate;

/**
 * sin and cos call Math directly; the game's read a precomputed table, so results may differ
 * slightly.
 */
public class Mth {
    /** sin (radians) */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    /** cos (radians) */
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    /** clamp */
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    /** lerp: start + delta * (end - start) */
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
    /** lerp for doubles */
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
    /** rotLerp: lerp of angles in degrees along the shorter way */
    public static float m_14189_(float delta, float start, float end) { return start + delta * m_14177_(end - start); }
    /** wrapDegrees: into [-180, 180) */
    public static float m_14177_(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
    /** floor */
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    /** binarySearch: the first index in [from, to) whose test holds, or to when none does (the test must hold for a tail of the range) */
    public static int m_14049_(int from, int to, IntPredicate test) {
        int len = to - from;
        while (len > 0) {
            int half = len / 2;
            int mid = from + half;
            if (test.test(mid)) {
                len = half;
            } else {
                from = mid + 1;
                len -= half + 1;
            }
        }
        return from;
    }
}
