// Stand-in for the game's class DamageType, holding only what gunscraft calls.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {}
