// Stand-in for Forge's class NonNullSupplier, holding only what gunscraft calls.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
