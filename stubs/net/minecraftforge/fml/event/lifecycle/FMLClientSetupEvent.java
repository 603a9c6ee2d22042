// Stand-in for Forge's class FMLClientSetupEvent, holding only what gunscraft calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
