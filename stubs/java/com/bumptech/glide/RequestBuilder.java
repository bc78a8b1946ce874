// Stand-in for Glide's RequestBuilder: no network loads; a bundled resource or a local file/content uri is shown, anything else fails.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;

import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * Decoding happens on the calling thread and only delivery is posted, whereas the library loads in
 * the background.
 */
public class RequestBuilder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private Object model;
    private Object listener;
    private int placeholder;

    RequestBuilder() {
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder K(Object model) {
        return load(model);
    }

    public RequestBuilder J(Object model) {
        return load(model);
    }

    /** apply(options) */
    public i_2 b(Object options) {
        return (i_2) this;
    }

    /** diskCacheStrategy */
    public RequestBuilder f(Object strategy) {
        // The strategy is ignored here, as are the size and transformation calls below, so images
        // come out unscaled and untransformed.
        return this;
    }

    public RequestBuilder i(Object strategy) {
        return this;
    }

    /** placeholder */
    public RequestBuilder m(int resId) {
        placeholder = resId;
        return this;
    }

    public RequestBuilder l(int width, int height) {
        return this;
    }

    public RequestBuilder override(int width, int height) {
        return this;
    }

    /** transform(transformation, optional) */
    public RequestBuilder x(Object transformation, boolean optional) {
        return this;
    }

    public RequestBuilder r(Object downsample, Object transformation, boolean optional) {
        return this;
    }

    /** circleCrop */
    public RequestBuilder d() {
        return this;
    }

    /** listener */
    public RequestBuilder H(Object listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder I(Object listener) {
        return H(listener);
    }

    /** into(target, listener, options, executor): the target gets the result as a listener would. */
    public void H(Object target, Object listener, RequestBuilder options, Executor executor) {
        Drawable d = decode(android.app.ActivityThread.currentApplication());
        executor.execute(() -> {
            deliver(listener, d);
            deliver(target, d);
        });
    }

    public void F(ImageView view) {
        into(view);
    }

    public void into(ImageView view) {
        Context context = view.getContext();
        if (placeholder != 0) view.setImageResource(placeholder);
        Drawable d = decode(context);
        MAIN.post(() -> {
            if (d != null) view.setImageDrawable(d);
            deliver(listener, d);
        });
    }

    private void deliver(Object to, Drawable d) {
        if (!(to instanceof com.bumptech.glide.request.RequestListener)) return;
        if (d != null) ((com.bumptech.glide.request.RequestListener) to).onResourceReady(d);
        else ((com.bumptech.glide.request.RequestListener) to).onLoadFailed(new GlideException("Failed to load resource " + model));
    }

    private Drawable decode(Context context) {
        try {
            if (model instanceof Integer) return context.getDrawable((Integer) model);
            if (model == null) return null;
            Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(model.toString());
            String scheme = uri.getScheme();
            // A bare path is read as a file; http and other remote schemes fail, unlike the
            // library, which fetches them.
            if (scheme == null) uri = Uri.fromFile(new java.io.File(model.toString()));
            else if (!scheme.equals("file") && !scheme.equals("content") && !scheme.equals("android.resource")) return null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Drawable d = in == null ? null : new BitmapDrawable(context.getResources(), in);
                return d != null && ((BitmapDrawable) d).getBitmap() != null ? d : null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
