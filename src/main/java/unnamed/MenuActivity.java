package unnamed;

import android.app.Activity;

/** An activity with an options menu, which kind 4 makes anew. */
public class MenuActivity extends Activity {
}
