/*
 * a does nothing but call the handler's invokeDefaultOnBackPressed.
 */
package com.facebook.react.modules.core;

import unnamed.BackHandler;

/** Stand-in for React Native's DeviceEventManagerModule: only its default back action. */
public class DeviceEventManagerModule {
    public static void a(BackHandler handler) {
        handler.invokeDefaultOnBackPressed();
    }
}
