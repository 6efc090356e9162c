/*
 * Drives SpringAnimator frames for the whole process; SpringAnimator.handler() creates it lazily.
 * It keeps the animators stepped each frame, their delayed start times and the current animator
 * duration scale. The Choreographer sits in a Holder so it can be replaced, which the tests do.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import java.util.ArrayList;

/** Runs one frame of every registered spring animation on each frame of this thread's Choreographer. */
public class AnimationFrameHandler {
    public final Holder owner = new Holder(this);
    public final ArrayList<SpringAnimator> callbacks = new ArrayList<>();
    /**
     * Keys are animators and values are uptime milliseconds; the tests expect an entry to be
     * removed once its start time has passed.
     */
    public final TimestampMap delays = new TimestampMap();
    public float durationScale = ValueAnimator.getDurationScale();
    public boolean listDirty;
    public final Holder scaleListener = new Holder(null);
    public final Holder choreographer = new Holder(Choreographer.getInstance());
    public final TaskRunnable frameTask = new TaskRunnable(0, this);

    public AnimationFrameHandler() {
        // ValueAnimator.registerDurationScaleChangeListener exists only from API 33. On older
        // versions the scale read at construction is kept, and scaleListener holds null.
        if (Build.VERSION.SDK_INT >= 33) {
            DurationScaleListener listener = new DurationScaleListener();
            ValueAnimator.registerDurationScaleChangeListener(listener);
            scaleListener.value = listener;
        }
    }
}
