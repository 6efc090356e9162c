/*
 * The two outcomes of a font load: loaded metadata, or the Throwable that ended it.
 */
package unnamed;

/** Told once how loading the emoji font ended. */
public interface LoadCallback {
    void onLoaded(EmojiMetadata metadata);

    void onFailed(Throwable failure);
}
