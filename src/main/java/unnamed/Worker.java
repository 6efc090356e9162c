/*
 * A no-argument unit of work with no result, usable as a lambda.
 */
package unnamed;

/** Work run by kind 25. */
public interface Worker {
    void execute();
}
