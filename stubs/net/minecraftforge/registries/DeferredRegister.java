// Stand-in for Forge's class DeferredRegister, holding only what gunscraft calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/** Entries named now and built later, in order, when the host fills the registry. */
public class DeferredRegister<T> {
    private record Entry<T>(RegistryObject<T> object, Supplier<? extends T> supplier) {}

    public final ForgeRegistry<T> registry;
    private final String modid;
    private final List<Entry<T>> entries = new ArrayList<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>((ForgeRegistry<B>) registry, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // No duplicate-name check, unlike Forge, which throws here; a repeated name fails only
        // later, in fill.
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.add(new Entry<>((RegistryObject<T>) object, supplier));
        return object;
    }

    /**
     * Joins the bus's list for the host to fill, instead of listening for Forge's RegisterEvent.
     */
    public void register(IEventBus bus) { ((EventBus) bus).deferredRegisters.add(this); }

    /** Builds every entry in order and puts it into the registry. */
    public void fill() {
        for (Entry<T> e : entries) {
            T value = e.supplier.get();
            registry.register(e.object.getId(), value);
            e.object.value = value;
        }
    }
}
