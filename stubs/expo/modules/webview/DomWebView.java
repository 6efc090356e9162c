/*
 * a only increments calls, letting tests count dispatches.
 */
package expo.modules.webview;

/** Stand-in for Expo's DomWebView, which no registry serves with this member: counts its calls. */
public class DomWebView {
    public int calls;

    public static void a(DomWebView target) {
        target.calls++;
    }
}
