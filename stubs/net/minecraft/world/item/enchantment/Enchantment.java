// Stand-in for the game's class Enchantment, holding only what gunscraft calls.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
