// Stand-in for Forge's class NonNullConsumer, holding only what gunscraft calls.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
