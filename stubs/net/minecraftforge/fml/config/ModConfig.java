// Stand-in for Forge's class ModConfig, holding only what gunscraft calls.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

/** A config the mod registered: its type and its spec. */
public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }

    public final Type type;
    private final ForgeConfigSpec spec;

    /**
     * Forge's constructor also takes the mod container.
     */
    public ModConfig(Type type, ForgeConfigSpec spec) {
        this.type = type;
        this.spec = spec;
    }

    public ForgeConfigSpec getSpec() { return spec; }
}
