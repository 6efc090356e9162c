/*
 * The static accessors only read or write the public fields, with no checks, so tests set the
 * fields directly. l replaces the list object rather than copying it.
 */
package com.facebook.react.fabric;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for React Native's FabricUIManager: the state its mount reports read, through its accessors. */
public class FabricUIManager {
    public List<Integer> mountedSurfaceIds = new ArrayList<>();
    public boolean reportScheduled;
    public FabricUIManagerBinding binding;
    public boolean destroyed;

    public static void k(FabricUIManager manager, boolean scheduled) {
        manager.reportScheduled = scheduled;
    }

    public static List<Integer> i(FabricUIManager manager) {
        return manager.mountedSurfaceIds;
    }

    public static void l(FabricUIManager manager, List<Integer> surfaceIds) {
        manager.mountedSurfaceIds = surfaceIds;
    }

    public static FabricUIManagerBinding b(FabricUIManager manager) {
        return manager.binding;
    }

    public static boolean c(FabricUIManager manager) {
        return manager.destroyed;
    }
}
