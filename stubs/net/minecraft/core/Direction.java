// Stand-in for the game's class Direction, holding only what gunscraft calls.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
