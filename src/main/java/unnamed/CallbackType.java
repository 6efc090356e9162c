/*
 * An enum with one constant, passed to FrameScheduler.postFrameCallback as the type.
 */
package unnamed;

/** Frame callbacks are posted under a type. */
public enum CallbackType {
    TIMERS_EVENTS
}
