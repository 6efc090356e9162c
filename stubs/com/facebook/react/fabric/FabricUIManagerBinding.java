/*
 * reportMount only appends each surface id to reported, keeping call order and duplicates.
 */
package com.facebook.react.fabric;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for React Native's FabricUIManagerBinding: keeps each reported surface id, in order. */
public class FabricUIManagerBinding {
    public final List<Integer> reported = new ArrayList<>();

    public void reportMount(int surfaceId) {
        reported.add(surfaceId);
    }
}
