// Stand-in for com.bumptech.glide.util.Executors: mainThreadExecutor runs on the main thread.
package com.bumptech.glide.util;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class Executors {
    private static final Executor MAIN_THREAD_EXECUTOR = new Handler(Looper.getMainLooper())::post;

    public static Executor mainThreadExecutor() {
        return MAIN_THREAD_EXECUTOR;
    }
}
