/*
 * b only increments calls, so tests can count dispatches.
 */
package com.facebook.react.modules.devloading;

/** Stand-in for React Native's DevLoadingModule, which no registry serves with this member: counts its calls. */
public class DevLoadingModule {
    public int calls;

    public static void b(DevLoadingModule target) {
        target.calls++;
    }
}
