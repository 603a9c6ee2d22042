// Stand-in for the game's class LocalPlayer, holding only what gunscraft calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    /** yBob, xBob, yBobO, xBobO: the hand's lagging view rotation */
    public float f_108585_, f_108586_, f_108587_, f_108588_;

    public LocalPlayer(ClientLevel level) { super(level); }

    @Override
    public void startTick() {
        super.startTick();
        // Unlike the game, the bob never follows the view.
        f_108587_ = f_108585_;
        f_108588_ = f_108586_;
    }
}
