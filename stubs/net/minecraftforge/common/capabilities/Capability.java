// Stand-in for Forge's class Capability, holding only what gunscraft calls.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    private final String name;

    Capability(String name) { this.name = name; }

    @Override public String toString() { return "Capability[" + name + "]"; }
}
