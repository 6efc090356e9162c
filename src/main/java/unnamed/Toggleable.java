/*
 * A hook with one boolean argument that sets an on or off state.
 */
package unnamed;

/** Switched on by kind 3. */
public interface Toggleable {
    void setState(boolean state);
}
