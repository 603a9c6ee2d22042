// Stand-in for the game's class InteractionHand, holding only what gunscraft calls.
package net.minecraft.world;

public enum InteractionHand {
    /**
     * The game also has OFF_HAND.
     */
    MAIN_HAND
}
