/*
 * Companion.a completes the given future with Looper.myLooper(), so the future receives the
 * calling thread's Looper, or null on a thread without one.
 */
package com.facebook.react.bridge.queue;

import android.os.Looper;

import com.facebook.react.common.futures.SimpleSettableFuture;

/** Stand-in for React Native's MessageQueueThreadImpl: only its Companion's Looper hand-over. */
public class MessageQueueThreadImpl {
    public static class Companion {
        /** Completes the future with the calling thread's Looper. */
        public static void a(SimpleSettableFuture future) {
            future.complete(Looper.myLooper());
        }
    }
}
