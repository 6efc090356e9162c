/*
 * Holds a font's content URI and its provider result code; TypefaceFactory skips any entry whose
 * code is not OK.
 */
package unnamed;

import android.net.Uri;

/** A font that a font provider returned, and its result code (0: OK). */
public class FontInfo {
    public final Uri uri;
    public final int resultCode;

    public FontInfo(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
