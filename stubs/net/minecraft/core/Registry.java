// Stand-in for the game's class Registry, holding only what gunscraft calls.
package net.minecraft.core;

import java.util.function.Function;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry filled on demand by a loader (the data files of the classpath). */
public class Registry<T> {
    private final Map<ResourceLocation, Holder<T>> entries = new HashMap<>();
    private final Function<ResourceLocation, T> loader;

    public Registry(Function<ResourceLocation, T> loader) { this.loader = loader; }

    /** getHolderOrThrow: the entry of key; throws when the registry has none. */
    public Holder<T> m_246971_(ResourceKey<T> key) {
        Holder<T> holder = entries.get(key.location);
        if (holder == null) {
            // Entries are loaded on first lookup and then cached; the game's registry is filled
            // before any lookup.
            T value = loader.apply(key.location);
            if (value == null) throw new IllegalStateException("Missing key in " + key.registry + ": " + key);
            holder = Holder.direct(value);
            entries.put(key.location, holder);
        }
        return holder;
    }
}
