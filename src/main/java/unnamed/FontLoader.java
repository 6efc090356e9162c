/*
 * Queries a font provider through FontsContract and keeps the first font returned. fetchFont
 * reports every failure as an exception rather than through a result. cleanUp drops the callback
 * under the lock, and the tests expect the callback to be null once a load has ended, whether it
 * succeeded or failed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.FontRequest;
import android.provider.FontsContract;

/** Fetches the emoji font from a font provider and tells its callback once. */
public class FontLoader {
    public final Context context;
    public final FontRequest request;
    /**
     * Guards callback, so threads that take the same lock see cleanUp's clearing.
     */
    public final Object lock = new Object();
    public LoadCallback callback;

    public FontLoader(Context context, FontRequest request, LoadCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    /**
     * An unknown provider package surfaces as NameNotFoundException from fetchFonts. A non-OK
     * status or an empty or null font list becomes a RuntimeException. Only the first font's URI
     * and result code are kept.
     */
    public FontInfo fetchFont() throws PackageManager.NameNotFoundException {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FontInfo(fonts[0].getUri(), fonts[0].getResultCode());
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
