/*
 * Plain per-player record of shot and chamber timestamps, plus a changed flag.
 */
package sheridan.gunscraft.capability;

/**
 * What the server keeps of each player's last shots and chamber action.
 */
public class PlayerStatus {
    public long lastShootRight;
    public long lastShootLeft;
    public long lastChamber;
    public boolean dataChanged;
}
