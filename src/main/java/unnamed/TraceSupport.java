package unnamed;

/** Trace level of the emoji font loading. */
public class TraceSupport {
    public static int level;
}
