/*
 * A TransitionNode with children, a total duration and the ValueAnimators currently running;
 * setPlayTime moves all the running animators together.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.ArrayList;

/** Transitions played together, sought as one. */
public class TransitionGroup extends TransitionNode {
    public final long totalDuration;
    public final ArrayList<TransitionNode> children = new ArrayList<>();
    public final ArrayList<ValueAnimator> runningAnimators = new ArrayList<>();

    public TransitionGroup(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public TransitionNode getChild(int index) {
        return children.get(index);
    }

    /** Seeks each running animator to time, clamped into its duration; lastTime is the previous play time. */
    public void setPlayTime(long time, long lastTime) {
        for (ValueAnimator animator : runningAnimators) {
            // Clamps time into [0, duration]. With time 300 and a 200 ms animator, the animator
            // lands at 200; a negative time lands at 0.
            animator.setCurrentPlayTime(Math.max(0L, Math.min(time, animator.getDuration())));
        }
    }
}
