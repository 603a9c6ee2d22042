// Stand-in for Forge's class IForgeRegistry, holding only what gunscraft calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * Only five of Forge's registry methods are declared.
 */
public interface IForgeRegistry<V> {
    boolean containsKey(ResourceLocation key);
    V getValue(ResourceLocation key);
    ResourceLocation getKey(V value);
    Collection<V> getValues();
    Set<ResourceLocation> getKeys();
}
