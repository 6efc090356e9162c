/*
 * m0 only increments calls, so tests can count dispatches.
 */
package com.google.android.material.carousel;

/** Stand-in for Material Components' CarouselLayoutManager, which no registry serves with this member: counts its calls. */
public class CarouselLayoutManager {
    public int calls;

    public void m0() {
        calls++;
    }
}
