package sheridan.gunscraft.animation.keyFrame.copyAniamtion;

import org.joml.Vector3f;

/**
 * A value at a time in seconds; its interpolation shapes the way from here to the next keyframe.
 */
public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolations interpolation) {
}
