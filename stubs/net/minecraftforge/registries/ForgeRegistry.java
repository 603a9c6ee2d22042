// Stand-in for Forge's class ForgeRegistry, holding only what gunscraft calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** Entries by name, in registration order. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> names = new IdentityHashMap<>();

    public void register(ResourceLocation key, V value) {
        if (byName.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key);
        byName.put(key, value);
        names.put(value, key);
    }

    public void clear() {
        byName.clear();
        names.clear();
    }

    @Override public boolean containsKey(ResourceLocation key) { return byName.containsKey(key); }
    /**
     * An unknown key gives null, where Forge's defaulted registries such as blocks and items give
     * their default entry.
     */
    @Override public V getValue(ResourceLocation key) { return byName.get(key); }
    @Override public ResourceLocation getKey(V value) { return names.get(value); }
    @Override public Collection<V> getValues() { return byName.values(); }
    @Override public Set<ResourceLocation> getKeys() { return byName.keySet(); }
}
