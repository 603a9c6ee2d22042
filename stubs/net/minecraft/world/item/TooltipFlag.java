// Stand-in for the game's class TooltipFlag, holding only what gunscraft calls.
package net.minecraft.world.item;

public interface TooltipFlag {
}
