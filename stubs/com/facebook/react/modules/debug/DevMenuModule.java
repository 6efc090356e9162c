/*
 * a only increments calls, so tests can count dispatches.
 */
package com.facebook.react.modules.debug;

/** Stand-in for React Native's DevMenuModule, which no registry serves with this member: counts its calls. */
public class DevMenuModule {
    public int calls;

    public static void a(DevMenuModule target) {
        target.calls++;
    }
}
