// Stand-in for Forge's class InputEvent, holding only what gunscraft calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /** Posted when the attack or use key is pressed; canceling it stops the game's own action. */
    public static class InteractionKeyMappingTriggered extends InputEvent {
        private final int button;

        /** button: 0 attack, 1 use */
        public InteractionKeyMappingTriggered(int button) {
            this.button = button;
        }

        public boolean isAttack() { return button == 0; }
        /**
         * Ignored here; Forge uses it to decide whether the hand swings.
         */
        public void setSwingHand(boolean value) {}
    }
}
