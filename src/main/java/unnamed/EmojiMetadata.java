/*
 * Pairs a loaded Typeface with the raw bytes read from its font's metadata table, storing both as
 * given.
 */
package unnamed;

import android.graphics.Typeface;

/** The emoji font and the data of its Emji metadata. */
public class EmojiMetadata {
    public final Typeface typeface;
    public final byte[] metadata;

    public EmojiMetadata(Typeface typeface, byte[] metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
