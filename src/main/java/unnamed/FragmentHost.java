/*
 * Keeps a listener list and the Bundle last passed to restoreState, which replaces any earlier
 * Bundle. isLoggingEnabled asks Log whether the FragmentManager tag logs at the given level.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

/** Hosts fragments: their listeners and restored state. */
public class FragmentHost {
    public final ArrayList<FragmentListener> listeners = new ArrayList<>();
    public Bundle restoredState;

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public void restoreState(Bundle state) {
        restoredState = state;
    }
}
