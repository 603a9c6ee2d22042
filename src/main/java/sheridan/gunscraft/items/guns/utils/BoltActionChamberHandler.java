/*
 * Holds at most one client-side chamber task in the shared static INSTANCE and advances it once
 * per tick call. A task is accepted only when none is held, so a second shot's task is dropped
 * until the first completes or clear is called.
 */
package sheridan.gunscraft.items.guns.utils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.items.guns.BoltActionGun;

/**
 * Runs the client's one chamber task, a tick at a time.
 */
@OnlyIn(Dist.CLIENT)
public class BoltActionChamberHandler {
    public static BoltActionChamberHandler INSTANCE = new BoltActionChamberHandler();
    public BoltActionGun.ChamberTask task;

    /**
     * The task queued by a shot.
     */
    public void onShoot(BoltActionGun.ChamberTask task) {
        setChamberTask(task);
    }

    /**
     * A null task, or one while another runs, changes nothing.
     */
    public void setChamberTask(BoltActionGun.ChamberTask task) {
        if (task != null && this.task == null) {
            this.task = task;
        }
    }

    public void clear() {
        task = null;
    }

    public void tick() {
        if (task != null) {
            task.tick();
            // Completion is read only after ticking, so a task handed in already completed still
            // gets one tick.
            if (task.completed) {
                task = null;
            }
        }
    }
}
