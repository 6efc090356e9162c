/*
 * Holds EffectInfo entries in one mutable list, in insertion order.
 */
package unnamed;

import java.util.ArrayList;

/** Operations whose transition runs as one. */
public class EffectGroup {
    public final ArrayList<EffectInfo> operations = new ArrayList<>();
}
