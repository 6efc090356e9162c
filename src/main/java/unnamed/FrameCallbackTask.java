/*
 * Adapts a TaskRunnable to Choreographer.FrameCallback. Each frame runs the task and ignores the
 * frame time; kind is stored alongside the task.
 */
package unnamed;

import android.view.Choreographer;

/** Runs its task on a Choreographer frame. */
public class FrameCallbackTask implements Choreographer.FrameCallback {
    public final int kind;
    public final TaskRunnable task;

    public FrameCallbackTask(int kind, TaskRunnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
