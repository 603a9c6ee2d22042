// Stand-in for Forge's class FMLCommonSetupEvent, holding only what gunscraft calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
