/*
 * Holds one replaceable, process-wide TypefaceFactory, created when the class loads.
 */
package unnamed;

/** The factory that builds typefaces. */
public class Typefaces {
    public static TypefaceFactory factory = new TypefaceFactory();
}
