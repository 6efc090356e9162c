/*
 * Memory-maps the file behind a content URI, read-only and in full. The descriptor and stream
 * close when the try block ends; the mapped buffer stays usable after its channel closes.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Maps files that a content provider serves. */
public class FileMapper {
    /** The whole file, read-only; null where it can't be opened. */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(uri, "r");
                FileInputStream input = new FileInputStream(file.getFileDescriptor())) {
            FileChannel channel = input.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            // openFileDescriptor's FileNotFoundException is an IOException too, so an unopenable
            // URI also yields null.
            return null;
        }
    }
}
