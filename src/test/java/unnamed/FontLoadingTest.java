/*
 * Robolectric tests that install a font provider serving a hand-built font file, then run a
 * FontLoader through a TaskRunnable of kind 20. Each test checks which LoadCallback method fired,
 * that the loader's callback was cleared, and which Trace sections were opened and closed. The
 * test class is its own LoadCallback and collects every outcome in results, so both order and
 * count can be asserted.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.FontRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class FontLoadingTest implements LoadCallback {
    private static final String AUTHORITY = "fonts.test";
    private static final String PROVIDER_PACKAGE = "fonts.provider";
    private static final byte[] EMJI = {1, 2, 3, 4};
    /**
     * Static so that FontProvider, which Robolectric instantiates, can open the file the current
     * test wrote.
     */
    private static File font;

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds either EmojiMetadata from onLoaded or the Throwable from onFailed, in call order.
     */
    private final List<Object> results = new ArrayList<>();

    /** Serves the one font file. */
    public static class FontProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns a single row with only an _id column, whatever the query.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            cursor.addRow(new Object[] {1});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every URI opens the same temporary file, read-only.
            return ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Override
    public void onLoaded(EmojiMetadata metadata) {
        results.add(metadata);
    }

    @Override
    public void onFailed(Throwable failure) {
        results.add(failure);
    }

    /** A font file of one OpenType table, meta, whose one data map is tagged tag. */
    private void serveFont(String tag) throws IOException {
        // The 12-byte font header, declaring one table.
        ByteBuffer file = ByteBuffer.allocate(60).putInt(0x00010000).putShort((short) 1).putShort((short) 16).putInt(0);
        // Table record at 12: the tag, checksum 0, table offset 28 and length 32, ending at 28.
        file.put("meta".getBytes()).putInt(0).putInt(28).putInt(32);
        // Meta table at 28 with one map. The map sits at 44 and points 28 bytes into the table, at
        // 56, where the four EMJI bytes fill out the 60-byte buffer.
        file.putInt(1).putInt(0).putInt(0).putInt(1).put(tag.getBytes()).putInt(28).putInt(EMJI.length).put(EMJI);
        font = File.createTempFile("emoji", ".ttf");
        font.deleteOnExit();
        Files.write(font.toPath(), file.array());
        PackageInfo fonts = new PackageInfo();
        fonts.packageName = PROVIDER_PACKAGE;
        fonts.applicationInfo = new ApplicationInfo();
        fonts.applicationInfo.packageName = PROVIDER_PACKAGE;
        // FLAG_SYSTEM makes the package a system app, which lets FontsContract accept the provider
        // although the request carries no certificates.
        fonts.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        ProviderInfo provider = new ProviderInfo();
        provider.authority = AUTHORITY;
        provider.packageName = PROVIDER_PACKAGE;
        provider.name = FontProvider.class.getName();
        provider.applicationInfo = fonts.applicationInfo;
        fonts.providers = new ProviderInfo[] {provider};
        shadowOf(context.getPackageManager()).installPackage(fonts);
        // Registers the provider under AUTHORITY, so the content resolver reaches it.
        Robolectric.setupContentProvider(FontProvider.class, AUTHORITY);
    }

    private FontLoader load(String authority) {
        FontLoader loader = new FontLoader(context, new FontRequest(authority, PROVIDER_PACKAGE, "emoji"), this);
        // The tests read results right after run returns, so the whole load happens synchronously
        // on the test thread.
        new TaskRunnable(20, loader).run();
        return loader;
    }

    @Test
    public void emojiMetadataIsLoadedFromTheProvider() throws IOException {
        serveFont("Emji");
        FontLoader loader = load(AUTHORITY);
        // Exactly one outcome arrives, and it holds the EMJI bytes read through the meta table.
        assertArrayEquals(EMJI, ((EmojiMetadata) results.get(0)).metadata);
        assertEquals(1, results.size());
        assertNull(loader.callback);
        // Every Trace section that was opened has been closed, and the load opened three in all.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertEquals(3, ShadowTrace.getPreviousSections().size());
    }

    @Test
    public void failuresReachOnFailed() throws IOException {
        // No package is installed yet, so this authority fails with NameNotFoundException before
        // any font is served.
        load("missing.provider");
        // A map tagged Othr never matches, so reading the metadata ends in an IOException, the
        // second outcome.
        serveFont("Othr");
        FontLoader loader = load(AUTHORITY);
        assertEquals(2, results.size());
        assertTrue(results.get(0) instanceof PackageManager.NameNotFoundException && results.get(1) instanceof IOException);
        assertNull(loader.callback);
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void loaderWithoutCallbackDoesNothing() throws IOException {
        serveFont("Emji");
        // With a null callback the tests expect the load to open no Trace section at all.
        FontLoader loader = new FontLoader(context, new FontRequest(AUTHORITY, PROVIDER_PACKAGE, "emoji"), null);
        new TaskRunnable(20, loader).run();
        assertTrue(ShadowTrace.getPreviousSections().isEmpty());
    }
}
