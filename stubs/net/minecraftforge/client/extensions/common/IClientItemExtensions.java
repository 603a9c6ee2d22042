// Stand-in for Forge's class IClientItemExtensions, holding only what gunscraft calls.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    /**
     * Null here; Forge's default gives the game's built-in renderer.
     */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
