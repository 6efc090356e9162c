/*
 * A callback that an operation implements to learn its group has completed.
 */
package unnamed;

/** An operation of an EffectGroup, told when the group's transition has completed. */
public interface EffectOperation {
    void complete(EffectGroup group);
}
