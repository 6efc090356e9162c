package unnamed;

import java.util.HashMap;

/** Start time, in uptime milliseconds, of each delayed animation. */
public class TimestampMap extends HashMap<SpringAnimator, Long> {
}
