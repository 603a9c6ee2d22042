// Stand-in for the game's class EntityRendererProvider, holding only what gunscraft calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    /** create */
    EntityRenderer<T> m_174009_(Context context);

    /** What a renderer is built with; the stand-in hands it nothing. */
    class Context {
    }
}
