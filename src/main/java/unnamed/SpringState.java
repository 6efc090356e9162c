/*
 * An immutable position and velocity pair, as SpringModel.step returns it.
 */
package unnamed;

/** A spring's position and velocity at one moment. */
public class SpringState {
    public final float value;
    public final float velocity;

    public SpringState(float value, float velocity) {
        this.value = value;
        this.velocity = velocity;
    }
}
