// Stand-in for the game's class EntityModelSet, holding only what gunscraft calls.
package net.minecraft.client.model.geom;

public class EntityModelSet {
}
