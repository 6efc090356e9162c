/*
 * Wraps one final reference, typed as Object, which may be null.
 */
package unnamed;

/** Holds a Callback, or null. */
public class CallbackBox {
    public final Object callback;

    public CallbackBox(Object callback) {
        this.callback = callback;
    }
}
