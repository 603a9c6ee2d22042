// Stand-in for Forge's class InputEvent, holding only what gunscraft calls.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /** Posted when the attack or use key is pressed; canceling it stops the game's own action. */
    public static class InteractionKeyMappingTriggered extends InputEvent {
        private final int button;
        private final KeyMapping keyMapping;
        private boolean swingHand = true;

        /** button: 0 attack, 1 use */
        public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping) {
            this.button = button;
            this.keyMapping = keyMapping;
        }

        public boolean isAttack() { return button == 0; }
        public boolean isUseItem() { return button == 1; }
        public KeyMapping getKeyMapping() { return keyMapping; }
        public void setSwingHand(boolean value) { swingHand = value; }
        public boolean shouldSwingHand() { return swingHand; }
    }
}
