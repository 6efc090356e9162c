/*
 * a only increments calls, letting tests count dispatches.
 */
package io.github.expo.kolibri;

/** Stand-in for Expo's Cleaner, which no registry serves with this member: counts its calls. */
public class Cleaner {
    public int calls;

    public static void a(Cleaner target) {
        target.calls++;
    }
}
