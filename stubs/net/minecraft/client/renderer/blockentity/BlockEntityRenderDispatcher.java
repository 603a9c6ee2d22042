// Stand-in for the game's class BlockEntityRenderDispatcher, holding only what gunscraft calls.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
