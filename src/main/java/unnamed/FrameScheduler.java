/*
 * Posts each callback to the calling thread's Choreographer, so callers must be on a thread that
 * has a Looper.
 */
package unnamed;

import android.view.Choreographer;

/** Posts frame callbacks; instance stays null until a caller sets it. */
public class FrameScheduler {
    public static FrameScheduler instance;

    public void postFrameCallback(CallbackType type, Choreographer.FrameCallback callback) {
        Choreographer.getInstance().postFrameCallback(callback);
    }
}
