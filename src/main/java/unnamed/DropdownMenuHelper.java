/*
 * Wraps an AutoCompleteTextView; updateState copies its argument straight into the view's
 * activated state, and dropdownShown is a separate field.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

/** Follows whether a text view's dropdown shows. */
public class DropdownMenuHelper {
    public final AutoCompleteTextView textView;
    public boolean dropdownShown;

    public DropdownMenuHelper(AutoCompleteTextView textView) {
        this.textView = textView;
    }

    public void updateState(boolean showing) {
        textView.setActivated(showing);
    }
}
