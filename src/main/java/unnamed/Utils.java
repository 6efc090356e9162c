/*
 * Static helpers for trace section names, for reading emoji metadata out of a mapped OpenType
 * font, and for per-key timer registries.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

/** Helpers of font loading and timer registries. */
public class Utils {
    private static final int META_TAG = 0x6D657461;
    private static final int EMJI_TAG = 0x456D6A69;

    /** Cuts a name to the 127 characters that Trace takes. */
    public static String sectionName(String name) {
        // Example: a 200-character name becomes its first 127 characters, while shorter names come
        // back unchanged.
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    /** The data of the Emji entry in the font's OpenType meta table. */
    public static byte[] readMetadata(MappedByteBuffer font) throws IOException {
        // duplicate shares the bytes but has its own position, so position() below leaves the
        // caller's buffer where it was. Reads are big-endian, as OpenType stores them.
        ByteBuffer buffer = font.duplicate();
        int tableCount = buffer.getShort(4) & 0xFFFF;
        for (int table = 0; table < tableCount; table++) {
            // The table count is the unsigned 16-bit value at offset 4. Table records start at 12
            // and take 16 bytes each: the tag first, then the table offset at +8.
            int record = 12 + table * 16;
            if (buffer.getInt(record) != META_TAG) {
                continue;
            }
            int meta = buffer.getInt(record + 8);
            // Inside the meta table the map count sits at +12, and maps start at +16, 12 bytes
            // each: tag, data offset from the table start, data length.
            int mapCount = buffer.getInt(meta + 12);
            for (int map = 0; map < mapCount; map++) {
                int entry = meta + 16 + map * 12;
                if (buffer.getInt(entry) == EMJI_TAG) {
                    byte[] data = new byte[buffer.getInt(entry + 8)];
                    // In the test's 60-byte file, meta is at 28 and the map at 44, so the data
                    // starts at 28 + 28 = 56 and runs four bytes.
                    buffer.position(meta + buffer.getInt(entry + 4));
                    buffer.get(data);
                    return data;
                }
            }
        }
        // Reached only when no table and map with the expected tags was found.
        throw new IOException("Cannot read metadata.");
    }

    /** The registry kept under key, made on first use. */
    public static TimerManagerRegistry registryFor(Object key) {
        // Later calls with the same key return the same registry.
        return TimerManagerRegistry.instances.computeIfAbsent(key, k -> new TimerManagerRegistry());
    }
}
