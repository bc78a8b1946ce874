/*
 * Parses animation JSON from a plain stream or from the first .json entry of a zip stream. It
 * returns a result object instead of throwing, so any exception, including an unreadable or
 * invalid document, becomes the result's exception.
 */
package lottie;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Reads animations from JSON or from a zip holding one; the stream is closed afterwards. */
public final class LottieCompositionFactory {
    public static LottieComposition fromJsonInputStreamSync(InputStream stream, String cacheKey) {
        try (InputStream in = stream) {
            return new LottieComposition(new JSONObject(readAll(in)), null);
        } catch (Exception e) {
            return new LottieComposition(null, e);
        }
    }

    public static LottieComposition fromZipStreamSync(Context context, ZipInputStream stream, String cacheKey) {
        try (ZipInputStream in = stream) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                // Only the first entry whose name ends in .json is read. readAll stops at that
                // entry's end, and the entries before it are skipped.
                if (entry.getName().endsWith(".json")) return new LottieComposition(new JSONObject(readAll(in)), null);
            }
            return new LottieComposition(null, new IllegalArgumentException("Unable to parse composition"));
        } catch (Exception e) {
            return new LottieComposition(null, e);
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        // Bytes are decoded as UTF-8 only after all are read, so a multi-byte character split
        // across buffer reads stays intact.
        return out.toString("UTF-8");
    }
}
