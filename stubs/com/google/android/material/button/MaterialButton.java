/*
 * a only increments calls, so tests can count dispatches.
 */
package com.google.android.material.button;

/** Stand-in for Material Components' MaterialButton, which no registry serves with this member: counts its calls. */
public class MaterialButton {
    public int calls;

    public static void a(MaterialButton target) {
        target.calls++;
    }
}
