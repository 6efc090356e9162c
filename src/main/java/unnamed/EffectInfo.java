/*
 * Wraps one operation as a final, untyped Object reference.
 */
package unnamed;

/** One operation of an EffectGroup, an EffectOperation. */
public class EffectInfo {
    public final Object operation;

    public EffectInfo(Object operation) {
        this.operation = operation;
    }
}
