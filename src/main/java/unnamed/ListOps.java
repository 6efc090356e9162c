/*
 * Sets one visibility on every element of a raw list, in order; an element that isn't a View
 * throws ClassCastException.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/** Operations on lists of views. */
public class ListOps {
    public static void process(ArrayList views, int visibility) {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
