/*
 * Robolectric tests that drive the shared AnimationFrameHandler one frame at a time, by pausing
 * the Choreographer and advancing the main looper's clock. Each test adds an animator for a View's
 * translationX and runs a TaskRunnable of kind 0 on the handler. The tests then check the view's
 * value, how the handler empties its list when animators end, and what delays, end requests,
 * bounds and seek controllers do. The last test calls SpringModel.step directly for each damping
 * form.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SpringAnimationTest {
    /**
     * The handler is shared by every test, so a list left non-empty carries over; the first test
     * clears its leftover animator for that reason.
     */
    private final AnimationFrameHandler handler = SpringAnimator.handler();
    private final View view = new View(RuntimeEnvironment.getApplication());

    private SpringAnimator start(float from, float to) {
        // Robolectric makes a new Choreographer for each test; the shared handler keeps the first.
        handler.choreographer.value = Choreographer.getInstance();
        // While paused, the Choreographer runs frames only as the looper clock advances, which
        // frames() controls.
        ShadowChoreographer.setPaused(true);
        SpringModel spring = new SpringModel();
        spring.finalPosition = to;
        SpringAnimator animation = new SpringAnimator(view, View.TRANSLATION_X, spring);
        animation.value = from;
        // Marked running and listed directly, without going through any start method.
        animation.running = true;
        handler.callbacks.add(animation);
        return animation;
    }

    /** With the Choreographer paused, each step of the clock runs one frame. */
    private void frames(long millis) {
        for (long time = 0; time < millis; time += 16) {
            // Each 16 ms step runs one frame: frames(50) runs four, for times 0, 16, 32 and 48,
            // and frames(5000) runs 313.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void springSettlesOnFinalPositionAndFramesStop() {
        SpringAnimator animation = start(10f, 100f);
        new TaskRunnable(0, handler).run();
        // Starting frames applies the initial value 10 at once, before the clock moves.
        assertEquals(10f, view.getTranslationX(), 0f);
        frames(50);
        // After four frames the value lies strictly between the start and the target.
        assertTrue(view.getTranslationX() != 10f && view.getTranslationX() != 100f);
        frames(5000);
        // Five seconds is enough to settle, and settling snaps exactly onto the final position.
        assertEquals(100f, view.getTranslationX(), 0f);
        assertFalse(animation.running || handler.listDirty);
        // Once no animator is running, the handler has emptied callbacks and cleared listDirty.
        assertTrue(handler.callbacks.isEmpty());
        SpringAnimator unposted = start(0f, 100f);
        frames(100);
        // Frames stopped with the list empty, so an animator added afterwards is never stepped and
        // keeps lastFrameTime 0 until frames are started again.
        assertEquals(0L, unposted.lastFrameTime);
        handler.callbacks.clear();
    }

    @Test
    public void delayedSpringWaitsForItsStartTime() {
        SpringAnimator animation = start(0f, 100f);
        // The start time is one second from now, in uptime milliseconds, as TimestampMap expects.
        handler.delays.put(animation, SystemClock.uptimeMillis() + 1000);
        new TaskRunnable(0, handler).run();
        frames(900);
        // At 900 ms, before the start time, the view has not moved.
        assertEquals(0f, view.getTranslationX(), 0f);
        frames(5000);
        assertEquals(100f, view.getTranslationX(), 0f);
        assertTrue(handler.delays.isEmpty());
    }

    @Test
    public void endRequestSnapsToThePendingTarget() {
        SpringAnimator animation = start(0f, 100f);
        new TaskRunnable(0, handler).run();
        animation.endRequested = true;
        // A pending position together with endRequested makes the next frame jump there instead of
        // stepping the spring.
        animation.pendingPosition = 50f;
        frames(20);
        assertEquals(50f, view.getTranslationX(), 0f);
        // Back to Float.MAX_VALUE, meaning no pending position.
        assertEquals(Float.MAX_VALUE, animation.pendingPosition, 0f);
        assertTrue(handler.callbacks.isEmpty());
    }

    @Test
    public void valueStaysWithinMinAndMax() {
        SpringAnimator animation = start(0f, 100f);
        animation.minValue = 20f;
        animation.maxValue = 60f;
        new TaskRunnable(0, handler).run();
        frames(20);
        // The spring starts at 0, yet clamping keeps the value at or above minValue from the first
        // frame.
        assertTrue(view.getTranslationX() >= 20f);
        frames(2000);
        // The target 100 lies above maxValue, so the value settles at 60.
        assertEquals(60f, view.getTranslationX(), 0f);
        animation.endRequested = true;
        frames(20);
        // With no pending position, an end request keeps the clamped value.
        assertEquals(60f, view.getTranslationX(), 0f);
        assertTrue(handler.callbacks.isEmpty());
    }

    @Test
    public void seekEndingShortOfTheEndFinishesTheTransitionAndAtTheEndTellsIt() {
        TransitionGroup transition = new TransitionGroup(300);
        TransitionNode child = new TransitionNode();
        TransitionNode parent = new TransitionNode();
        List<String> signals = new ArrayList<>();
        // Records the signal, the reverse flag and whether the parent was the source, as in "END
        // true true".
        TransitionNode.Listener listener = (source, signal, reverse) -> signals.add(signal + " " + reverse + " " + (source == parent));
        parent.listeners.add(listener);
        transition.listeners.add(listener);
        child.seekParent = parent;
        transition.children.add(child);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        transition.runningAnimators.add(animator);
        SeekController controller = new SeekController(transition, () -> signals.add("reset"));
        // The seek begins 100 ms into a 300 ms group.
        controller.playTime = 100;
        // This spring settles at 0.5, short of 1; the assertions below still expect the group to
        // be played to its end.
        start(0f, 0.5f).endListeners.add(new SeekEndListener(controller));
        new TaskRunnable(0, handler).run();
        frames(5000);
        assertEquals(300L, controller.playTime);
        // The 200 ms animator is clamped to its own duration, not to 300.
        assertEquals(200L, animator.getCurrentPlayTime());
        assertTrue(transition.runningAnimators.isEmpty());
        assertNull(child.seekParent);
        // Short of the end, the reset action runs first, and then the parent sends END with
        // reverse true.
        assertEquals(List.of("reset", "END true true"), signals);

        signals.clear();
        // A spring that settles at 1 reaches the end: only the group itself sends END, forward,
        // and this controller has no reset action.
        start(0f, 1f).endListeners.add(new SeekEndListener(new SeekController(transition, null)));
        new TaskRunnable(0, handler).run();
        frames(5000);
        assertEquals(List.of("END false false"), signals);
    }

    @Test
    public void eachDampingFormMovesTowardsAndSettlesOnFinalPosition() {
        for (double dampingRatio : new double[] {0.5, 1.0, 2.0}) {
            SpringModel spring = new SpringModel();
            spring.finalPosition = 100;
            spring.dampingRatio = dampingRatio;
            // With ratio 0.5 and stiffness 1500, 16 ms from 0 towards 100 gives about 15.3, inside
            // the asserted range.
            float moved = spring.step(0f, 0f, 16).value;
            assertTrue(moved > 0f && moved < 100f);
            // After ten seconds, even with a starting velocity of 300, every damping form has
            // decayed onto the target within 0.001.
            SpringState settled = spring.step(0f, 300f, 10_000);
            assertEquals(100f, settled.value, 0.001f);
            assertEquals(0f, settled.velocity, 0.001f);
        }
    }
}
