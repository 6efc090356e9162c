/*
 * assertOnUiThread throws IllegalStateException whenever the calling thread is not the main
 * Looper's thread.
 */
package com.facebook.react.bridge;

import android.os.Looper;

/** Stand-in for React Native's UiThreadUtil: only its UI thread check. */
public class UiThreadUtil {
    public static void assertOnUiThread() {
        if (!Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Expected to run on UI thread!");
        }
    }
}
