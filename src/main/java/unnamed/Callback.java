/*
 * A no-argument hook with no result, usable as a lambda target.
 */
package unnamed;

/** Invoked by kind 7 when set. */
public interface Callback {
    void invoke();
}
