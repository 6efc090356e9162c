/*
 * a and b only count their calls, i is the key given at construction, and q starts false.
 */
package com.facebook.react.modules.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for React Native's JavaTimerManager: its registry key, headless flag and two reset steps, counted. */
public class JavaTimerManager {
    public final Object i;
    public final AtomicBoolean q = new AtomicBoolean();
    public int resetCalls;
    public int clearCalls;

    public JavaTimerManager(Object key) {
        this.i = key;
    }

    public void a() {
        resetCalls++;
    }

    public void b() {
        clearCalls++;
    }
}
