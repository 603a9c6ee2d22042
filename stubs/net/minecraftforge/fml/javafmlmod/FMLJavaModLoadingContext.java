// Stand-in for Forge's class FMLJavaModLoadingContext, holding only what gunscraft calls.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext instance = new FMLJavaModLoadingContext();

    private final EventBus modBus = new EventBus();

    /**
     * One shared context, where Forge gives each loading mod its own.
     */
    public static FMLJavaModLoadingContext get() { return instance; }

    /** A fresh context with a fresh mod bus, for the mod about to be built. */
    public static FMLJavaModLoadingContext reset() { return instance = new FMLJavaModLoadingContext(); }

    public IEventBus getModEventBus() { return modBus; }
}
