// Stand-in for Forge's class ModLoadingContext, holding only what gunscraft calls.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static ModLoadingContext instance = new ModLoadingContext();

    /** The configs the mod registered, by type; the host loads them. */
    public final Map<ModConfig.Type, ForgeConfigSpec> configs = new LinkedHashMap<>();

    public static ModLoadingContext get() { return instance; }

    public static ModLoadingContext reset() { return instance = new ModLoadingContext(); }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(type, spec); }
}
