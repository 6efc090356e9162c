/*
 * A one-constant signal enum; fail always throws IllegalStateException with the given message.
 */
package unnamed;

/** A signal handed to transition listeners. */
public enum Signal {
    END;

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
