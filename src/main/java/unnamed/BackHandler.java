/*
 * A single callback with no arguments and no result; implementors supply the default back
 * behaviour.
 */
package unnamed;

/** Handles the back button when nothing else does. */
public interface BackHandler {
    void invokeDefaultOnBackPressed();
}
