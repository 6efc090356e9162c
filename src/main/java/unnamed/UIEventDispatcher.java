/*
 * Pairs a scheduled flag with the FrameDispatcher whose frames it uses.
 */
package unnamed;

/** Dispatches UI events on its owner's frames. */
public class UIEventDispatcher {
    public boolean scheduled;
    public final FrameDispatcher owner;

    public UIEventDispatcher(FrameDispatcher owner) {
        this.owner = owner;
    }
}
