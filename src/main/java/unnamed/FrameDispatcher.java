/*
 * Pairs a Choreographer frame callback with its own FrameState, the flag recording whether a frame
 * was requested.
 */
package unnamed;

import android.view.Choreographer;

/** Asks for frames and runs frameCallback on them. */
public class FrameDispatcher {
    public final FrameState frameState = new FrameState();
    public final Choreographer.FrameCallback frameCallback;

    public FrameDispatcher(Choreographer.FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }
}
