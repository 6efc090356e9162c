/*
 * A single mutable flag, false until a frame is requested.
 */
package unnamed;

/** Whether a frame has been asked for. */
public class FrameState {
    public boolean requested;
}
