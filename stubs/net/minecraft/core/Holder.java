// Stand-in for the game's class Holder, holding only what gunscraft calls.
package net.minecraft.core;

import java.util.function.Supplier;

public interface Holder<T> extends Supplier<T> {
    static <T> Holder<T> direct(T value) { return () -> value; }
}
