/*
 * Writes each new system duration scale into the shared AnimationFrameHandler, which registers
 * this listener itself on API 33 and later.
 */
package unnamed;

import android.animation.ValueAnimator;

/** Keeps the shared handler's durationScale in step with the system's animator duration scale. */
public class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    @Override
    public void onChanged(float scale) {
        SpringAnimator.handler().durationScale = scale;
    }
}
