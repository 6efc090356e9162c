/*
 * Creates its FragmentHost once, at construction; the final field keeps that instance.
 */
package unnamed;

/** Gives an activity its FragmentHost. */
public class HostController {
    public final FragmentHost manager = new FragmentHost();
}
