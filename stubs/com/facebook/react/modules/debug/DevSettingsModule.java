/*
 * a only increments calls, so tests can count dispatches.
 */
package com.facebook.react.modules.debug;

/** Stand-in for React Native's DevSettingsModule, which no registry serves with this member: counts its calls. */
public class DevSettingsModule {
    public int calls;

    public static void a(DevSettingsModule target) {
        target.calls++;
    }
}
