// Stand-in for Forge's class IEventBus, holding only what gunscraft calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an instance its instance ones. */
    void register(Object target);

    /** Delivers the event to every listener whose parameter type it is an instance of; returns whether it ended canceled. */
    boolean post(Event event);
}
