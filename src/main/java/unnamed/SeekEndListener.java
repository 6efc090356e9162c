/*
 * Links one SeekController to a SpringAnimator through that animator's endListeners list.
 */
package unnamed;

/** Ends its controller's seek when the spring driving the seek comes to rest. */
public class SeekEndListener {
    public final SeekController controller;

    public SeekEndListener(SeekController controller) {
        this.controller = controller;
    }
}
