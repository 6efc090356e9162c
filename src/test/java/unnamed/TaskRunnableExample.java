/*
 * Drives a spring animation frame by frame under Robolectric. A SpringAnimator bound to the view's
 * TRANSLATION_X is added to the shared AnimationFrameHandler, and the handler's frame task is
 * posted to the main Looper. The test then steps the main Looper's clock 16 ms at a time and
 * prints the view's value after each step.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Springs a value from 0 to 100 and prints it on each frame: mvn -B test -Dtest=TaskRunnableExample */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableExample {
    @Test
    public void springToRest() {
        View view = new View(RuntimeEnvironment.getApplication());
        SpringModel spring = new SpringModel();
        spring.finalPosition = 100;
        AnimationFrameHandler handler = SpringAnimator.handler();
        handler.callbacks.add(new SpringAnimator(view, View.TRANSLATION_X, spring));
        ShadowChoreographer.setPaused(true);
        new Handler(getMainLooper()).post(handler.frameTask);
        // The loop ends only when callbacks is empty, so it relies on the frame code removing the
        // animator once the spring settles.
        while (!handler.callbacks.isEmpty()) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            System.out.println("frame value " + view.getTranslationX());
        }
        System.out.println("settled");
    }
}
