/*
 * Holds a clip together with a builder that collects channels under part names. The builder keeps
 * parts in the order they were first added, and a part may hold several channels, which animate
 * applies in that order.
 */
package sheridan.gunscraft.animation.keyFrame.copyAniamtion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A clip: channels by part name, and its length in seconds.
 */
public record AnimationDefinition(float lengthInSeconds, Map<String, List<AnimationChannel>> boneAnimations) {

    public static class Builder {
        private final float length;
        private final Map<String, List<AnimationChannel>> animations = new LinkedHashMap<>();

        private Builder(float length) {
            this.length = length;
        }

        public static Builder withLength(float length) {
            return new Builder(length);
        }

        public Builder addAnimation(String bone, AnimationChannel channel) {
            // A second channel for the same part is appended to that part's list; it does not
            // replace the first.
            animations.computeIfAbsent(bone, k -> new ArrayList<>()).add(channel);
            return this;
        }

        public AnimationDefinition build() {
            return new AnimationDefinition(length, animations);
        }
    }
}
