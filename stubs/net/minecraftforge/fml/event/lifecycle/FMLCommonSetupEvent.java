// Stand-in for Forge's class FMLCommonSetupEvent, holding only what gunscraft calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Lacks Forge's enqueueWork; extends Event directly.
 */
public class FMLCommonSetupEvent extends Event {
}
