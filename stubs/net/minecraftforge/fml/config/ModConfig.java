// Stand-in for Forge's class ModConfig, holding only what gunscraft calls.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
