// Stand-in for the game's class FeatureFlags, holding only what gunscraft calls.
package net.minecraft.world.flag;

public class FeatureFlags {
    /** VANILLA_SET */
    public static final FeatureFlagSet f_244332_ = new FeatureFlagSet();
}
