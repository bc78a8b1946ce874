// Stand-in for Glide's Executors (shrunk); a runs on the main thread.
package i2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class f_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
