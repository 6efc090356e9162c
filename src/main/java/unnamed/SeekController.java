/*
 * Holds the group being sought, its current play time in milliseconds and an optional reset
 * action. The tests expect playTime to reach the group's totalDuration when the driving spring
 * ends.
 */
package unnamed;

/** Seeks a transition group to a play time. */
public class SeekController {
    public final TransitionGroup transition;
    public long playTime;
    public final Runnable resetAction;

    public SeekController(TransitionGroup transition, Runnable resetAction) {
        this.transition = transition;
        this.resetAction = resetAction;
    }
}
