// Stand-in for the game's class PoseStack, holding only what gunscraft calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of poses, each a position matrix with its normal matrix; it starts with one identity pose. */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f(), new Matrix3f()));
    }

    /** push: a copy of the top pose goes on top. */
    public void m_85836_() {
        Pose top = poses.peek();
        poses.push(new Pose(new Matrix4f(top.pose), new Matrix3f(top.normal)));
    }

    /** pop */
    public void m_85849_() {
        poses.pop();
    }

    /** last: the top pose, changed in place by its matrices. */
    public Pose m_85850_() {
        return poses.peek();
    }

    /** translate by doubles */
    public void m_85837_(double x, double y, double z) {
        m_252880_((float) x, (float) y, (float) z);
    }

    /** translate by floats */
    public void m_252880_(float x, float y, float z) {
        poses.peek().pose.translate(x, y, z);
    }

    /** scale; the normal matrix takes the inverse scale, or only the sign when the scale is uniform. */
    public void m_85841_(float x, float y, float z) {
        Pose top = poses.peek();
        top.pose.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0) top.normal.scale(-1);
        } else {
            // For a non-uniform scale, the game also multiplies the normal matrix by the inverse
            // cube root of (1/x)(1/y)(1/z) to keep its size; this stub skips that step.
            top.normal.scale(1 / x, 1 / y, 1 / z);
        }
    }

    /** mulPose: rotate by the quaternion. */
    public void m_252781_(Quaternionf rotation) {
        Pose top = poses.peek();
        top.pose.rotate(rotation);
        top.normal.rotate(rotation);
    }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        /** pose: the position matrix itself, not a copy. */
        public Matrix4f m_252922_() {
            return pose;
        }

        /** normal: the normal matrix itself, not a copy. */
        public Matrix3f m_252943_() {
            return normal;
        }
    }
}
