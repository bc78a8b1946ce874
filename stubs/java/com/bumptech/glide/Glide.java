// Stand-in for Glide's entry point (com.bumptech.glide.Glide): hands out request managers; loads nothing from the network.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import java.io.File;

public class Glide {
    public final DiskCache t;

    Glide(Context context) {
        t = new DiskCache(new File(context.getCacheDir(), "image_manager_disk_cache"));
    }

    /**
     * Returns a new manager on every call with no lifecycle tie, unlike the library.
     */
    public static RequestManager with(Object owner) {
        return new k();
    }

    /** The request manager retriever. */
    public static Retriever b(Context context) {
        return new Retriever();
    }

    public static final class Retriever {
        public k c(Activity activity) {
            return new k();
        }

        public k d(Activity activity) {
            return new k();
        }

        public k e(Object fragment) {
            return new k();
        }
    }

    /** The disk cache, reached as glide.t.f.a(). */
    public static final class DiskCache {
        public final DiskCache f = this;
        final File dir;

        DiskCache(File dir) {
            this.dir = dir;
        }

        public DiskCache a() {
            return this;
        }

        public void clear() {
            File[] files = dir.listFiles();
            if (files != null) for (File file : files) file.delete();
        }
    }
}
