/*
 * Fetches url with a blocking OkHttp execute call and streams the response body into a new file in
 * the app's cache directory, then returns that file. Because the call blocks, it must run off the
 * main thread. The context comes from host: kind 4 reads the activity of a CardViewFragment, and
 * any other kind casts host to a Context.
 */
package app.callables;

import android.content.Context;

import app.listeners.CardViewFragment;

import files.FileHelper;

import network.ApiClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

/** Downloads a card's picture or video into the cache (kind 1: for the card screen, 4: for its pager). */
public final class DownloadCallable implements Callable<File> {
    public final int kind;
    public final Object host;
    public final String url;

    public DownloadCallable(int kind, Object host, String url) {
        this.kind = kind;
        this.host = host;
        this.url = url;
    }

    @Override
    public File call() throws Exception {
        Context context = kind == 4 ? ((CardViewFragment) host).activity : (Context) host;
        // The name is card_ plus the current millisecond time and the url's extension;
        // REPLACE_EXISTING overwrites a file if two calls land in the same millisecond.
        File file = new File(context.getCacheDir(), "card_" + System.currentTimeMillis() + "." + FileHelper.getExtension(url));
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the body stream even when the copy throws.
        try (InputStream in = ApiClient.redirect(new OkHttpClient.Builder()).build().newCall(request).execute().body().byteStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
