// Stand-in for the game's class FeatureFlagSet, holding only what gunscraft calls.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
