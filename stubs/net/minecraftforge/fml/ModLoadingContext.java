// Stand-in for Forge's class ModLoadingContext, holding only what gunscraft calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static ModLoadingContext instance = new ModLoadingContext();

    /** The configs the mod registered, in order; the host loads them. */
    public final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() { return instance; }

    public static ModLoadingContext reset() { return instance = new ModLoadingContext(); }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec)); }
}
