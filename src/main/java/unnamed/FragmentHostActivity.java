/*
 * An activity that owns one HostController, and through it one FragmentHost, plus a Bundle field.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** An activity whose fragments restore the state it was saved with. */
public class FragmentHostActivity extends Activity {
    public final HostController controller = new HostController();
    public Bundle savedState;
}
