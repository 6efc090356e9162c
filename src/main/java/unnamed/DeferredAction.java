/*
 * Holds one mutable Runnable slot, which is null until something is stored.
 */
package unnamed;

/** An action run once by kind 5. */
public class DeferredAction {
    public Runnable pending;
}
