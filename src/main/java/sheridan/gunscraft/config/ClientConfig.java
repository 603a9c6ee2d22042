/*
 * Declares the client config spec with one switch, for tinted scope lenses, built once in the
 * static block.
 */
package sheridan.gunscraft.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The client config: how scope lenses are drawn.
 */
public class ClientConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static ForgeConfigSpec.BooleanValue enableTintedLenses;
    public static ForgeConfigSpec SPEC;

    static {
        BUILDER.comment("Draw scope lenses tinted.");
        enableTintedLenses = BUILDER.define("enable_tinted_lenses", true);
        SPEC = BUILDER.build();
    }

    public static boolean getEnableTintedLenses() {
        // If reading fails, as when the config is not loaded yet, the catch returns true, the same
        // as the default.
        try {
            return enableTintedLenses.get();
        } catch (Exception e) {
            return true;
        }
    }
}
