/*
 * Holds one untyped manager reference, fixed at construction.
 */
package unnamed;

/** Refers to a FabricUIManager. */
public class UiManagerRef {
    public final Object manager;

    public UiManagerRef(Object manager) {
        this.manager = manager;
    }
}
