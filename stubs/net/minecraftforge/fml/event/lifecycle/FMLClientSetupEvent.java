// Stand-in for Forge's class FMLClientSetupEvent, holding only what gunscraft calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Lacks Forge's enqueueWork; extends Event directly.
 */
public class FMLClientSetupEvent extends Event {
}
