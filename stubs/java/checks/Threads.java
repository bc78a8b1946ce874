// Stand-in for the Kotlin/AndroidX main-thread assertion.
package checks;

import android.os.Looper;

public final class Threads {
    public static void requireMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Must be called from the main thread");
    }
}
