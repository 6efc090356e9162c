/*
 * Opens a provider-served font file and builds a Typeface directly from its file descriptor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import android.provider.FontsContract;

import java.io.IOException;

/** Builds a Typeface from the font file that a provider serves. */
public class TypefaceFactory {
    /** The first font whose result code is OK, in style (Typeface.BOLD, ITALIC); null where none opens. */
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        for (FontInfo font : fonts) {
            // Entries that the provider did not return as OK are skipped; a list with no OK entry
            // reaches the final return null.
            if (font.resultCode != FontsContract.Columns.RESULT_CODE_OK) {
                continue;
            }
            try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(font.uri, "r")) {
                // Bold maps to weight 700 and anything else to 400; the italic bit sets italic.
                // Other style bits are ignored.
                return new Typeface.Builder(file.getFileDescriptor())
                        .setWeight((style & Typeface.BOLD) != 0 ? 700 : 400)
                        .setItalic((style & Typeface.ITALIC) != 0)
                        .build();
            } catch (IOException e) {
                // An IOException on the first OK entry ends the search at once, so later entries
                // are not tried.
                return null;
            }
        }
        return null;
    }
}
