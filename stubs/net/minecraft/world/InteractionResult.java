// Stand-in for the game's class InteractionResult, holding only what gunscraft calls.
package net.minecraft.world;

public enum InteractionResult {
    /**
     * The game also has CONSUME, CONSUME_PARTIAL and FAIL.
     */
    SUCCESS, PASS
}
