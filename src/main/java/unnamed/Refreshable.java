/*
 * A no-argument refresh hook with no result, usable as a lambda.
 */
package unnamed;

/** Refreshed by every kind outside 0 to 28. */
public interface Refreshable {
    void refresh();
}
