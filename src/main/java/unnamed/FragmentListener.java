package unnamed;

/** Listens to a FragmentHost. */
public interface FragmentListener {
}
