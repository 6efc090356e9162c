/*
 * Holds one animated value with its velocity and bounds, and writes each value to the target
 * through an android.util.Property.
 */
package unnamed;

import android.util.Property;

import java.util.ArrayList;

/** Moves one property of a target along a spring; the shared handler steps it once a frame. */
public class SpringAnimator {
    private static AnimationFrameHandler sharedHandler;

    public final Object target;
    public final Property property;
    public float value;
    public float velocity;
    /**
     * These two bounds clamp the value; the tests expect a spring towards 100 with maxValue 60 to
     * settle at 60.
     */
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    /**
     * Float.MAX_VALUE means no pending position. The tests expect an end request to snap the value
     * to this position and then reset it to Float.MAX_VALUE.
     */
    public float pendingPosition = Float.MAX_VALUE;
    /**
     * Stays 0 until a frame steps this animator; the tests use that to tell it was never stepped.
     */
    public long lastFrameTime;
    public boolean endRequested;
    public boolean running;
    public boolean startValueSet;
    public final ArrayList<SeekEndListener> endListeners = new ArrayList<>();
    public final SpringModel spring;

    public SpringAnimator(Object target, Property property, SpringModel spring) {
        this.target = target;
        this.property = property;
        this.spring = spring;
    }

    /**
     * The first call must run on a thread with a Looper, because the handler captures
     * Choreographer.getInstance() when it is built.
     */
    public static AnimationFrameHandler handler() {
        if (sharedHandler == null) {
            sharedHandler = new AnimationFrameHandler();
        }
        return sharedHandler;
    }

    public void applyValue(float value) {
        property.set(target, value);
    }
}
