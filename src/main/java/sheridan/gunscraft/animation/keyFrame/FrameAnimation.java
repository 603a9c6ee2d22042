/*
 * Plays keyframe clips onto a model by wall-clock time, and pairs a reload sound with the tick it
 * plays at. animate samples every channel of a clip at one elapsed time and adds the result to the
 * matching part through the channel's target. Because values are added, several clips can stack on
 * one pose. SoundPoint plays its sound for the local player.
 */
package sheridan.gunscraft.animation.keyFrame;

import net.minecraft.client.Minecraft;

import org.joml.Vector3f;
import org.joml.Vector3fc;

import sheridan.gunscraft.animation.keyFrame.copyAniamtion.AnimationChannel;
import sheridan.gunscraft.animation.keyFrame.copyAniamtion.AnimationDefinition;
import sheridan.gunscraft.animation.keyFrame.copyAniamtion.HierarchicalModel;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.sounds.SoundEvents;

public class FrameAnimation {
    /**
     * Keeps every axis as the clip has it.
     */
    public static final Vector3fc DEFAULT_DIRECTION = new Vector3f(1.0F, 1.0F, 1.0F);

    /**
     * Adds the clip's pose at (now - startTime + offset) milliseconds, held at the clip's end once
     * past it, to the named parts of the model. Each channel's value is multiplied per axis by
     * direction and then by factor. Parts the model does not have are skipped.
     */
    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long startTime, long offset, float factor, Vector3fc direction) {
        // Example: startTime 1000, now 1500 and offset 200 give 0.7 s; for a 0.5 s clip this is
        // held at 0.5. A start time still in the future gives negative seconds, which sample
        // treats as before the first keyframe.
        float seconds = Math.min((System.currentTimeMillis() - startTime + offset) / 1000.0F, definition.lengthInSeconds());
        // One vector is reused for every channel: sample writes into it, mul changes it in place,
        // and apply reads it before the next channel overwrites it.
        Vector3f value = new Vector3f();
        definition.boneAnimations().forEach((name, channels) -> {
            ModelPart part = model.getAnyDescendantWithName(name);
            if (part == null) return;
            for (AnimationChannel channel : channels) {
                channel.target().apply(part, channel.sample(seconds, value).mul(direction).mul(factor));
            }
        });
    }

    /**
     * A sound that a reload plays once its tick is reached.
     */
    public static class SoundPoint {
        public final int tick;
        private final String sound;

        public SoundPoint(int tick, String sound) {
            this.tick = tick;
            this.sound = sound;
        }

        public void playSound() {
            SoundEvents.playSound(sound, Minecraft.m_91087_().f_91074_, 1.0F, 1.0F);
        }
    }
}
