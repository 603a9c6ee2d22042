// Stand-in for Forge's class Dist, holding only what gunscraft calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
