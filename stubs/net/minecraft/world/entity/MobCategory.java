// Stand-in for the game's class MobCategory, holding only what gunscraft calls.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, MISC
}
