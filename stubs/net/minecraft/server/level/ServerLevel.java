// Stand-in for the game's class ServerLevel, holding only what gunscraft calls.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }
}
