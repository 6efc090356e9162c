package com.facebook.react.common.futures;

import java.util.concurrent.CompletableFuture;

/** Stand-in for React Native's SimpleSettableFuture: a future that is set once. */
public class SimpleSettableFuture<T> extends CompletableFuture<T> {
}
