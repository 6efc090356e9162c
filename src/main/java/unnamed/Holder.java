/*
 * Boxes any Object, null included; every owner of the box sees writes through value.
 */
package unnamed;

/** A mutable reference, shared where a value is set later. */
public class Holder {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
