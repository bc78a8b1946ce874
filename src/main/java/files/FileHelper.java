/*
 * Copies a local image file into the shared Pictures collection through MediaStore. getExtension
 * picks an extension from a URL. save creates the store entry with a name, MIME type and folder,
 * then streams the file's bytes into it.
 */
package files;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/** Saves a downloaded archive picture to the shared Pictures collection. */
public final class FileHelper {
    /** The extension of a URL's last path segment ("jpg" when it has none). */
    public static String getExtension(String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        // An empty or null result, as for a URL whose last segment has no dot, becomes jpg.
        return ext == null || ext.isEmpty() ? "jpg" : ext;
    }

    public static void save(Context context, File file, String extension, String fileName) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + "." + extension);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // An extension the platform doesn't recognise still gets image/jpeg, so the entry always
        // has a MIME type.
        values.put(MediaStore.Images.Media.MIME_TYPE, mime == null ? "image/jpeg" : mime);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when no entry is created, and throwing here stops the copy from
        // writing to nowhere.
        if (uri == null) throw new IOException("No media store entry for " + fileName);
        // try-with-resources closes the stream even if the copy fails partway.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Files.copy(file.toPath(), out);
        }
    }
}
