package com.swmansion.rnscreens;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for react-native-screens' NativeProxy: only its map of proxies. */
public class NativeProxy {
    public static final ConcurrentHashMap a = new ConcurrentHashMap();
}
