// Stand-in for the game's class Abilities, holding only what gunscraft calls.
package net.minecraft.world.entity.player;

public class Abilities {
    /** flying */
    public boolean f_35935_;
    /** instabuild: creative mode */
    public boolean f_35937_;
}
