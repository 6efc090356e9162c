/*
 * Forwards each signal to its listeners in the order they were added, passing source and reverse
 * through unchanged. The tests expect seekParent to be null once a seek finishes.
 */
package unnamed;

import java.util.ArrayList;

/** A transition that tells its listeners of each signal. */
public class TransitionNode {
    /** Told of each signal that a transition sends. */
    public interface Listener {
        void onSignal(TransitionNode source, Signal signal, boolean reverse);
    }

    public TransitionNode seekParent;
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public void notifyListeners(TransitionNode source, Signal signal, boolean reverse) {
        for (Listener listener : listeners) {
            listener.onSignal(source, signal, reverse);
        }
    }
}
