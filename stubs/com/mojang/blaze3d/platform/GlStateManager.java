// Stand-in for the game's class GlStateManager, holding only what gunscraft calls.
package com.mojang.blaze3d.platform;

/** Records the clears asked for; nothing is drawn. */
public class GlStateManager {
    public static int clears;
    public static int lastClearMask;

    /**
     * Skips the game's render-thread assertion.
     */
    public static void _clear(int mask, boolean onOsx) {
        clears++;
        lastClearMask = mask;
    }
}
