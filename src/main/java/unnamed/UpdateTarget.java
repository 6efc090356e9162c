/*
 * Coalesces changes: callers set dirty, and a task posted to the main looper runs update at most
 * once and clears both flags.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs its update on the main thread once for any number of changes made before it runs. */
public class UpdateTarget {
    public boolean dirty;
    public boolean updateScheduled;
    public final Runnable update;

    public UpdateTarget(Runnable update) {
        this.update = update;
    }

    public void scheduleUpdate(UpdateTarget target) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // updateScheduled is cleared first, so a change made during update can schedule again;
            // dirty is cleared before running for the same reason.
            target.updateScheduled = false;
            if (target.dirty) {
                target.dirty = false;
                target.update.run();
            }
        });
    }
}
