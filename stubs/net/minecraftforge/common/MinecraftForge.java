// Stand-in for Forge's class MinecraftForge, holding only what gunscraft calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    /** The FORGE bus: game events. */
    public static final EventBus EVENT_BUS = new EventBus();
}
